/*
 * Colours a container radio button from the lottery tag of a SubscriptionDateOption. setModel
 * stores the option, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock and looks up colour states for the tag using the root view's context. It
 * then sets those colours as the card background.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items2.SubscriptionDateOption;
import app.resources.OffsetConstants;
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton;
import cz.garrimex.loterie.lottery.LotteryTag;

public class RadioButtonBindingImpl extends RadioButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root radio button is the only view and carries a binding tag, so no id table is needed
     * and mapBindings returns one slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. The -1L start keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public RadioButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ContainerRadioButton) bindings[0]
        );
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (OffsetConstants.MODEL == variableId) {
            setModel((SubscriptionDateOption) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable SubscriptionDateOption Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.MODEL);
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
        LotteryTag lotteryTagGetLotteryTag = null;
        app.items2.SubscriptionDateOption model = this.mModel;
        android.content.res.ColorStateList dynamicUtilGetTagColorStates = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the tag passed on is null, and whatever getTagColorStates
                // returns for it is applied unchanged.
                if (model != null) {
                    // read model.lotteryTag
                    lotteryTagGetLotteryTag = model.getLotteryTag();
                }


                // read LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), model.lotteryTag)
                dynamicUtilGetTagColorStates = lottery.tagdrawables.LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), lotteryTagGetLotteryTag);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on a new model or a full invalidation alike. Example: after invalidateAll the
            // flags are 0x2, and 0x2 & 0x3 is 2, so the colour is reapplied from the current
            // model.
            this.radioButton.setCardBackgroundColor(dynamicUtilGetTagColorStates);
        }
    }
}
