/*
 * Colours a container radio button from the lottery tag of a SubscriptionOption held in the
 * inherited item field. setModel writes item, raises dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits under the lock and resolves colour states for the tag
 * with the root context. It then sets those states as the card background.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items2.SubscriptionOption;
import app.resources.OffsetConstants;
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton;
import cz.garrimex.loterie.lottery.LotteryTag;

public class TaggedRadioButtonBindingImpl extends RadioRowBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The only view is the tagged root radio button, so mapBindings needs no id table and fills a
     * single slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. The -1L start keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TaggedRadioButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TaggedRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            setModel((SubscriptionOption) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable SubscriptionOption Model) {
        // The model is kept in the base class field item rather than an mModel field, and
        // executeBindings reads it from there.
        this.item = Model;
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
        app.items2.SubscriptionOption model = item;
        android.content.res.ColorStateList dynamicUtilGetTagColorStates = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the tag null. That null is still passed to getTagColorStates,
                // and its result is applied.
                if (model != null) {
                    // read model.lotteryTag
                    lotteryTagGetLotteryTag = model.getLotteryTag();
                }


                // read LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), model.lotteryTag)
                dynamicUtilGetTagColorStates = lottery.tagdrawables.LotteryTagDrawables.INSTANCE.getTagColorStates(getRoot().getContext(), lotteryTagGetLotteryTag);
        }
        // Either bit of 0x3 reapplies the colour. After setModel the flags are 0x1, and 0x1 & 0x3
        // is 1.
        if ((dirtyFlags & 0x3L) != 0) {

            this.radioButton.setCardBackgroundColor(dynamicUtilGetTagColorStates);
        }
    }
}
