/*
 * Binds a single ContainerRadioButton, the layout root, to a SyndicateTypeItem and tints its card
 * background by the item's lottery tag. setTagData stores the item, raises the item bit, notifies
 * observers and schedules a rebind. executeBindings asks LotteryTagDrawables for the tag's color
 * states and applies them with setCardBackgroundColor.
 */
package app.ui.binding4;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton;
import cz.garrimex.loterie.lottery.LotteryTag;

import lottery.tagdrawables.LotteryTagDrawables;
import app.resources3.BindingVariables;
import ticketui.syndicate.SyndicateTypeItem;

public class RadioItemBinding extends AbstractRadioBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Set to null in the static block below, so mapBindings looks up no views by id and the one
     * slot holds the root.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public void setTagData(@androidx.annotation.Nullable SyndicateTypeItem Item) {
        this.item = Item;
        // Raised under the lock that executeBindings also takes to read and reset the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setTagData((SyndicateTypeItem) variable);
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
        synchronized(this) {
            flag0 = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LotteryTag item$lotteryTag = null;
        long branch0;
        ColorStateList drawablesNestedActionIncludeColorSelector = null;
        SyndicateTypeItem item = this.item;
        // Either bit triggers the update: 0x1 after setTagData or 0x2 after invalidateAll both
        // give a nonzero branch0.
        branch0 = flag0 & 0x3L;
        if (branch0 != 0x0L) {
            // With a null item the tag stays null, and getTagColorStates is still called with that
            // null tag and the root's Context.
            if (item != null) {
                item$lotteryTag = item.getLotteryTag();
            }
            drawablesNestedActionIncludeColorSelector = LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), item$lotteryTag);
        }
        // Repeats the same test, so the color is applied exactly when it was computed; otherwise
        // the previous color stays.
        if ((branch0) != 0) {
            this.radioButton.setCardBackgroundColor(drawablesNestedActionIncludeColorSelector);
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

    static {
        sViewsWithIds = null;
        }
    public RadioItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, cast to ContainerRadioButton and used below as radioButton.
        super(bindingComponent, root, 0
            , (ContainerRadioButton) bindings[0]
            );
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
