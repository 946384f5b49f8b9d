/*
 * Connects a TileItem to the included common-item binding and keeps that child in step with its
 * own rebinds. Dirty bits: 1 is a change reported by the child, 2 is new item data and 4 is a full
 * invalidate. setItemData and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock, hands the item to the child on bit 2 or 4, and
 * afterwards runs the child's pending bindings.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.draw.tile.TileItem;
import app.homepage.BindingIds;
import app.homepage.ButtonIds;
import app.homepage.LayoutIds;

public class HomeTileView extends HomeTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long dirtyFlags = -1;

    public HomeTileView(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root layout, 1 is the included common layout and
        // 2 is the view with the closeButton id, which becomes imageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onCommonItemChanged((HomeItemCommonBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.itemDataChanged != variableId) {
            return false;
        }
        setItemData((TileItem) variable);
        return true;
    }

    public void setItemData(@Nullable TileItem item) {
        this.mItemData = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.itemDataChanged);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TileItem itemData = this.mItemData;
        // 6 is bits 2 and 4. Example: after setItemData the flags are 2, and 2 & 6 = 2, so the
        // child gets the item; a child change alone gives 1 & 6 = 0 and only reruns the child.
        if ((flags & 6) != 0) {
            this.commonItem.setItemData(itemData);
        }
        // Runs every time so the child's own pending changes are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.commonItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.commonItem.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 4 alone makes executeBindings hand the item
            // over; the child is invalidated too, so both rebind.
            this.dirtyFlags = 4;
        }
        this.commonItem.invalidateAll();
        requestRebind();
    }

    private boolean onCommonItemChanged(HomeItemCommonBinding commonItem, int fieldId) {
        if (fieldId != BindingIds.dataChanged) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    private HomeTileView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (HomeItemCommonBinding) bindings[1]);
        this.rootLayout.setTag(null);
        setContainedBinding(this.commonItem);
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"merge_homepage_item_common"}, new int[]{1}, new int[]{LayoutIds.mergeHomepageItemCommon});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ButtonIds.closeButton, 2);
    }
}
