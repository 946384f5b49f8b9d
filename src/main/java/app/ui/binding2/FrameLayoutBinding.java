/*
 * Binds a layout whose only mapped view is a FrameLayout root and holds a
 * RegistrationRedirectionViewModel in the viewModel field it inherits. It has no listeners and no
 * bound expressions: setItem only stores the model, and executeBindings only clears the dirty
 * flags. The flags exist so that hasPendingBindings reports a pass is due after construction or
 * invalidateAll, until that pass runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingFlags;
import app.registration2.RegistrationRedirectionViewModel;

public class FrameLayoutBinding extends NotificationConfigProvider {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the single slot is the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;

    /**
     * -1 sets every bit. invalidateAll then sets the value to 2, and executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1;
    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: bindings[0] is the FrameLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed.
        super(bindingComponent, root, 0);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BindingFlags.viewModel :
                // Accepts only BindingFlags.viewModel; another non-null type fails the cast.
                setItem((RegistrationRedirectionViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(RegistrationRedirectionViewModel Item) {
        // Only assigns the field: no dirty bit, no property notification and no rebind request.
        this.viewModel = Item;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags; after it, hasPendingBindings returns
        // false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
