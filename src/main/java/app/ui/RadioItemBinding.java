/*
 * Colors a ContainerRadioButton's card background after the lottery tag of a SubscriptionOption.
 * setItem or setVariable stores the option, sets bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings writes the background when either bit is set, using
 * LotteryTagDrawables with the root view's context. Nothing is observed, so onFieldChange always
 * returns false.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton;
import cz.garrimex.loterie.lottery.LotteryTag;
import app.items2.SubscriptionOption;
import app.resources.OffsetConstants;
import lottery.tagdrawables.LotteryTagDrawables;

public class RadioItemBinding extends RadioButtonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIncludes;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        sparseIncludes = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public RadioItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot holds the radio button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIncludes));
    }

    private RadioItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ContainerRadioButton) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.radioButton.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2 and schedules the first pass, so a background is applied even before
        // setItem.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only OffsetConstants.itemId is accepted; other ids return false, and a value that is not
        // a SubscriptionOption fails the cast.
        if (OffsetConstants.itemId == variableId) {
            setItem((SubscriptionOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SubscriptionOption item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.itemId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a setItem during the pass sets a new bit and triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LotteryTag itemGetLotteryTag = null;
        SubscriptionOption item = this.item;
        ColorStateList androidxCoreContentContextCompatGetColorStateListViewGetContextTagColorsColorStateList1 = null;

        // With no option the tag is null and is still passed to getTagColorStates, so every pass
        // with bit 0x1 or 0x2 sets the background.
        if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read cz.garrimex.loterie.lottery.LotteryTag
                itemGetLotteryTag = item.getLotteryTag();
            }

            // read ViewGetContext
            androidxCoreContentContextCompatGetColorStateListViewGetContextTagColorsColorStateList1 =
                    LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), itemGetLotteryTag);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.radioButton.setCardBackgroundColor(androidxCoreContentContextCompatGetColorStateListViewGetContextTagColorsColorStateList1);
        }
    }
}
