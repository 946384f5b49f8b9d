/*
 * Colors the card background of a single ContainerCheckBox after the lottery tag of a
 * MultipleChoiceOption. setItem stores the option in mCheckBoxData, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets the full-invalidation bit 0x2. executeBindings reads the tag
 * and asks LotteryTagDrawables for a ColorStateList, using the root view's context. No fields are
 * observed, so onFieldChange always returns false.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cz.garrimex.loterie.core.ui.custom.ContainerCheckBox;
import cz.garrimex.loterie.lottery.LotteryTag;
import app.items2.MultipleChoiceOption;
import app.resources.OffsetConstants;
import lottery.tagdrawables.LotteryTagDrawables;

public class CheckBoxItemBinding extends CheckBoxBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIncludes;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // No ids are mapped; the check box is the one view and is found at bindings[0].
        sparseIncludes = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public CheckBoxItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIncludes));
    }

    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ContainerCheckBox) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x2 alone and schedules the first pass, so a
        // background is applied before any option arrives.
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
        // Only OffsetConstants.itemId is handled; other ids return false without touching the
        // stored option.
        if (OffsetConstants.itemId == variableId) {
            setItem((MultipleChoiceOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MultipleChoiceOption choiceOption) {
        this.mCheckBoxData = choiceOption;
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
        // Copies and clears the flags under the lock, so a setItem made during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LotteryTag choiceOptionGetLotteryTag = null;
        MultipleChoiceOption choiceOption = this.mCheckBoxData;
        ColorStateList androidxCoreContentContextCompatGetColorStateListViewGetContextTagColorsColorStateList1 = null;

        // With no option the tag stays null and is still passed to getTagColorStates, so every
        // pass with bit 0x1 or 0x2 sets the background.
        if ((dirtyFlags & 0x3L) != 0) {



            if (choiceOption != null) {
                // read cz.garrimex.loterie.lottery.LotteryTag
                choiceOptionGetLotteryTag = choiceOption.getLotteryTag();
            }

            // read ViewGetContext
            androidxCoreContentContextCompatGetColorStateListViewGetContextTagColorsColorStateList1 =
                    LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), choiceOptionGetLotteryTag);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkBox.setCardBackgroundColor(androidxCoreContentContextCompatGetColorStateListViewGetContextTagColorsColorStateList1);
        }
    }
}
