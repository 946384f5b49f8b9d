/*
 * Binding for a ConstraintLayout with two image views and a text view, all passed to
 * BaseImageTextBinding. It accepts a ChoiceDescription through setVariable or setItemData, but its
 * executeBindings writes no view. A rebind only clears the dirty flags, so hasPendingBindings
 * returns false after the first pass.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items2.ChoiceDescription;
import app.resources.OffsetConstants;
import app.resources.ViewIds;

public class ItemImageBinding extends BaseImageTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
            // Slots 1 to 3 are found by view id. bindings[3] (first image) and bindings[1] (second
            // image) are handed to the base in that order.
            sViewsWithIds.put(ViewIds.secondImageView, 1);
            sViewsWithIds.put(ViewIds.textView, 2);
            sViewsWithIds.put(ViewIds.firstImageView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only stores the item; no bit is set and no rebind is requested.
     */
    public void setItemData(@Nullable ChoiceDescription ItemData) {
        this.mItemData = ItemData;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (OffsetConstants.dataId == variableId) {
            setItemData((ChoiceDescription) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole bind, since no expression reads the item.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
