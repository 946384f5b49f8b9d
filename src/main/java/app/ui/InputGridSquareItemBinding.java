/*
 * Holds one square-grid cell, its root, button and heat-level image, plus the SelectionGridItem
 * set on it. Marks in a dirty mask tell the data binding runtime that work is pending: setItem ORs
 * in 0x1, invalidateAll writes 0x2, and executeBindings clears the mask. hasPendingBindings reads
 * the mask under the same lock the setters use, so a mark made on another thread is seen.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.stake.SelectionGridItem;
import app.resources.BR;

/**
 * Binding of item_input_grid_square. A number of the square grid (six to a row): its button and the heat-level icon, which GameItemAdapter fills.
 */
public class InputGridSquareItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ImageView image;
    @NonNull
    private final View mboundView0;
    @Nullable
    protected SelectionGridItem mItem;

    public InputGridSquareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root, 1 the button and 2 the image, and the private
        // constructor reads them by exactly these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InputGridSquareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.button = (AppCompatButton) bindings[1];
        this.button.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, once every view field is assigned, and marks the new binding
        // for a full first bind.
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
        // A value of the wrong type under BR.item throws ClassCastException at the cast; other ids
        // are ignored and return false.
        if (BR.item == variableId) {
            setItem((SelectionGridItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SelectionGridItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public SelectionGridItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed because the super constructor got a count of zero, so any field
        // change is reported as unhandled.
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
