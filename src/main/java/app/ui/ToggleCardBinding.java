/*
 * Binds a card row with a label, a menu button and a switch to an AddonLotteryItem and shows the
 * item's add-on lottery in the label. setItemData stores the item, raises the data bit, notifies
 * observers and schedules a rebind. executeBindings later takes the AddonLottery from the item and
 * passes it to TextViewBindingsKt.setAddonText. The menu button and switch are only mapped and
 * exposed through ToggleRowBinding; this class does not write them.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.adapters.TextViewBindingsKt;
import app.bets.model.AddonLottery;
import app.board.items.AddonLotteryItem;
import app.resources.OffsetConstants;
import resources.ViewIds;

public class ToggleCardBinding extends ToggleRowBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // menuButton takes slot 2 and toggle takes slot 3; the label is found at slot 1 and the
        // card at slot 0.
        sViewsWithIds.put(ViewIds.menuButton, 2);
        sViewsWithIds.put(ViewIds.toggle, 3);
    }
    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final MaterialCardView cardView;

    public void setItemData(@androidx.annotation.Nullable AddonLotteryItem Data) {
        this.data = Data;
        // Raised under the same lock that executeBindings uses when it reads and clears the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.item);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (OffsetConstants.item == variableId) {
            setItemData((AddonLotteryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object a, int b) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long flag0;
        // The pending bits are taken and reset in one locked step, so bits raised during this pass
        // wait for the next one.
        synchronized(this) {
            flag0 = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddonLottery item$addonLottery = null;
        AddonLotteryItem item = data;
        // Either a new item (0x1) or a full rebind (0x2) refreshes the label; a null item passes a
        // null AddonLottery to setAddonText.
        if ((flag0 & 0x3L) != 0) {
            if (item != null) {
                item$addonLottery = item.getAddonLottery();
            }
        }
        if ((flag0 & 0x3L) != 0) {
            TextViewBindingsKt.setAddonText(this.labelView, item$addonLottery);
        }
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
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    public ToggleCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToggleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor arguments follow ToggleRowBinding's order: menu button, switch, label.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[2]
            , (SwitchMaterial) bindings[3]
            , (TextView) bindings[1]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Only the card and the label have their tags cleared.
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
