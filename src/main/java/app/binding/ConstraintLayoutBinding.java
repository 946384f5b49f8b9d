/*
 * Binds a loading-item layout whose only resolved view is its ConstraintLayout root. It accepts a
 * LoadingItem through setVariable but neither updates a view nor requests a rebind when one is
 * set. executeBindings only clears the dirty flags, so a rebind just ends the pending state that
 * invalidateAll started.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation3.LayoutOffsets;
import list.item.LoadingItem;

public class ConstraintLayoutBinding extends LoadingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot: the root layout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; the cast throws ClassCastException if the value is not a
        // LoadingItem.
        if (LayoutOffsets.item == variableId) {
            setViewModel((LoadingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item without setting a dirty flag or calling requestRebind, so hasPendingBindings
     * is unaffected.
     */
    public void setViewModel(@Nullable LoadingItem ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the flags; clearing them makes hasPendingBindings return false after the
        // rebind from invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
