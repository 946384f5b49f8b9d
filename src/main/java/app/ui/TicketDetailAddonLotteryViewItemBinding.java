/*
 * Finds the add-on row's root and value text through mapBindings. It takes its item through
 * setVariable under OffsetConstants.item, which stores the item, raises dirty bit 0x1 and queues a
 * rebind. executeBindings clears the bits and, when an item is present, has
 * TextViewBindingsKt.setAddonText write the item's add-on lottery into the text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapters.TextViewBindingsKt;
import app.board.items.AddonLotteryItem;
import app.resources.OffsetConstants;

/**
 * The ticket detail's played add-on row (item_ticket_detail_addon_lottery_view): the add-on
 * lottery's name and its numbers, as the edit row's setAddonText gives them.
 */
public class TicketDetailAddonLotteryViewItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView valueText;
    @Nullable
    private AddonLotteryItem mItem;
    /**
     * -1 has all 64 bits set, so the binding counts as pending from creation until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public TicketDetailAddonLotteryViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root at index 0 and the text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TicketDetailAddonLotteryViewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The row's item comes in as the item variable, as BindingViewHolder sets it. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false and leave the item as it was; a value that is not an
        // AddonLotteryItem fails the cast with ClassCastException.
        if (OffsetConstants.item != variableId) {
            return false;
        }
        mItem = (AddonLotteryItem) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.item);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AddonLotteryItem item = mItem;
        // With a null item the write is skipped, so the text keeps whatever it showed before.
        if (item != null) {
            TextViewBindingsKt.setAddonText(valueText, item.getAddonLottery());
        }
    }
}
