/*
 * Concrete data binding that maps a single view and casts it to the FrameLayout container. It
 * stores the UrlViewModel passed in through setVariable. A dirty-flag word tracks whether a rebind
 * is pending: the constructor and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reports it. No view property is written from the view model, so a bind only
 * resets the flags.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import viewmodel.BR;
import app.lottery.viewmodel.UrlViewModel;

public class BindingImpl extends BaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one binding with no includes and no id map, so the array it
        // returns has a single slot. The private constructor reads that slot as the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller that
        // this layout does not use that variable.
        if (BR.viewModel == variableId) {
            setViewModel((UrlViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(UrlViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Every flag read and write holds the instance lock, so a rebind on one thread and a
        // pending-check on another see a consistent value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // the flags to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // -1 sets every flag bit. invalidateAll, a few lines below, overwrites it with 2 before
        // any bind can run.
        mDirtyFlags = -1;
        // Clearing the container's tag drops the marker that mapBindings reads. setRootTag then
        // attaches this binding to the root view.
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
