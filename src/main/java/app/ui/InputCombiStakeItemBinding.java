/*
 * Holds the views of one stake-picker row and the CombiStakeItem set on it, and tracks whether a
 * rebind is pending through a bit mask. setItem, or setVariable with BR.item, sets bit 0x1 and
 * invalidateAll sets 0x2, and both request a rebind. hasPendingBindings reports true while any bit
 * is set, and executeBindings clears the mask to zero. The mask starts with every bit set, so the
 * row counts as pending until its first executeBindings.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.BR;
import ui.display.CombiStakeItem;

/**
 * Binding of item_input_combi_stake. The stake picker of one combination size; GameItemAdapter fills the spinner.
 */
public class InputCombiStakeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Spinner spinner;
    @NonNull
    private final View mboundView0;
    @Nullable
    protected CombiStakeItem mItem;

    public InputCombiStakeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, the root in slot 0 and the spinner in slot 1; there are
        // no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private InputCombiStakeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means the binding observes no observable objects, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.spinner = (Spinner) bindings[1];
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, telling the caller this layout has
        // no such variable.
        if (BR.item == variableId) {
            setItem((CombiStakeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CombiStakeItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public CombiStakeItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing in the layout reads the item: the adapter's holder fills the views.
    }

    // 0x1 item, 0x2 full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;
}
