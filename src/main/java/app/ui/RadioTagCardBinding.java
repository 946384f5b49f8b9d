/*
 * Binds a price option to a card-style radio button by coloring the button from the option's
 * lottery tag. Setting the option flags bit 0x1, and executeBindings recomputes the color state
 * list whenever that bit or the invalidate-all bit 0x2 is set, using the root view's context for
 * the lookup. The text view is located but not bound.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.OffsetConstants;
import lottery.tagdrawables.LotteryTagDrawables;

public class RadioTagCardBinding extends app.ui.BaseRadioTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text is found by view id at slot 2; slot 0 is the root layout and slot 1 the radio
        // button.
        sViewsWithIds.put(app.resources.ViewIds.radioTagCardText, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RadioTagCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the mapped array to cover slots 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RadioTagCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cz.garrimex.loterie.core.ui.custom.ContainerRadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2 so the first pass colors the button even
        // before any option is set.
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
        // Only the item variable id is accepted, cast to the price option type; other ids return
        // false.
        if (OffsetConstants.item == variableId) {
            setViewModel((app.items2.SingleChoiceOptionForPrice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass then looks up colors for a null tag.
     */
    public void setViewModel(@Nullable app.items2.SingleChoiceOptionForPrice ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        app.items2.SingleChoiceOptionForPrice viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.lotteryTag
        cz.garrimex.loterie.lottery.LotteryTag viewModelLotteryTag = null;
        // LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), viewModel.lotteryTag)
        android.content.res.ColorStateList lotteryTagColorStates = null;

        // The mask 0x3 covers both an option change and invalidate all. Example: with only 0x1
        // set, 0x1 & 0x3 is 0x1, nonzero, so the color is recomputed; with flags 0 the button
        // keeps its current color.
        if ((dirtyFlags & 0x3L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // With a null option the tag stays null, and null is still passed to the color
                // lookup below.
                viewModelLotteryTag = viewModel.getLotteryTag();
            }

            lotteryTagColorStates = LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), viewModelLotteryTag);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the computation above, so a color is written exactly when one
            // was computed.
            this.radioButton.setCardBackgroundColor(lotteryTagColorStates);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
