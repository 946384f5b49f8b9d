/*
 * Binds a signpost layout to a LotteryTagSource view model. setSyndicateViewModel stores the model
 * and marks it dirty, and executeBindings then pulls two LiveData from it: gameState for a count
 * shown as digits and as a plural phrase, and lotteryTagAndGameState to show or hide the content
 * layout. Both LiveData are registered so that a later value change calls onFieldChange, which
 * sets a dirty bit and leads to another pass. The header drawable is loaded only on a full
 * invalidate. An included create-syndicate binding is invalidated, lifecycle-linked and executed
 * along with this one.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding3.ImageViewBindings;
import app.binding3.ViewBindingAdapter;
import app.syndicate.signpost.LotteryTagSource;
import cylalix.BR;
import cylalix.R;

public class SyndicateOverviewBinding extends SignpostLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots in all; the include fills slot 5 from layout_create_syndicate.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_create_syndicate"},
            new int[] {5},
            new int[] {R.layout.layout_create_syndicate});
        // These views have ids but no binding tags, so they are mapped by id to slots 6–10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inner_layout, 6);
        sViewsWithIds.put(R.id.description_text, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.label_text, 9);
        sViewsWithIds.put(R.id.icon, 10);
    }
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public SyndicateOverviewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0–10 in the order the base constructor expects below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SyndicateOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots: 0 for the gameState LiveData, 1 for the included binding, 2 for the
        // lotteryTagAndGameState LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (LinearPairBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the included binding as a child so its changes and rebinds are linked to this
        // one.
        setContainedBinding(this.createSyndicate);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is invalidate-all, the only state in which the header drawable is loaded.
                mDirtyFlags = 0x10L;
        }
        // Also refreshes the included create-syndicate layout.
        createSyndicate.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts here.
        if (createSyndicate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setSyndicateViewModel((LotteryTagSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSyndicateViewModel(@Nullable LotteryTagSource ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model; it falls in both 0x19 and 0x1c, so both LiveData are
            // fetched again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index is the slot given to updateLiveDataRegistration or to the included
        // binding; returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCreateSyndicate((LinearPairBinding) object, fieldId);
            case 2 :
                return onChangeEnabledLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData CountLiveData, int fieldId) {
        // Only BR._all sets the bit; any other fieldId returns false and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateSyndicate(LinearPairBinding CreateSyndicate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 appears in no mask of executeBindings; it only leads to a pass, which
                    // ends by running the included binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData EnabledLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered by this binding and by the included binding are observed with the
        // same owner.
        createSyndicate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LotteryTagSource viewModel = mViewModel;
        java.lang.String countQuantityText = null;
        java.lang.String countText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledLiveDataGetValue = false;

        // 0x1d = gameState (0x1) | lotteryTagAndGameState (0x4) | viewModel (0x8) | invalidate-all
        // (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 = gameState | viewModel | invalidate-all; a change in lotteryTagAndGameState
            // alone (0x4) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> countLiveData = null;
                if (viewModel != null) {
                    // read viewModel.gameState
                    countLiveData = viewModel.getGameState();
                }
                // Registering, even with null, ties slot 0 to the current LiveData, so value
                // changes come back as onChangeCountLiveData.
                updateLiveDataRegistration(0, countLiveData);
                java.lang.Integer countLiveDataGetValue = null;
                if (countLiveData != null) {
                    countLiveDataGetValue = countLiveData.getValue();
                }
                // A null value leaves both texts null, which the setText calls below show as empty
                // text.
                if (countLiveDataGetValue != null) {
                mboundView4.getResources().getQuantityString(R.plurals.items_count, countLiveDataGetValue.intValue(), countLiveDataGetValue);
                // Worked case: a value of 3 selects the plural form for quantity 3 and passes 3 as
                // the format argument, while countText becomes "3".
                countQuantityText = mboundView4.getResources().getQuantityString(R.plurals.items_count, countLiveDataGetValue.intValue(), countLiveDataGetValue);
                countText = countLiveDataGetValue.toString();
                }
            }
            // 0x1c = lotteryTagAndGameState | viewModel | invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> enabledLiveData = null;
                if (viewModel != null) {
                    // read viewModel.lotteryTagAndGameState
                    enabledLiveData = viewModel.getLotteryTagAndGameState();
                }
                updateLiveDataRegistration(2, enabledLiveData);
                // safeUnbox turns a null Boolean, from a missing view model, LiveData or value,
                // into false.
                androidxDatabindingViewDataBindingSafeUnboxEnabledLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
            }
        }
        long invalidatedAll = dirtyFlags & 0x10L;
        // R.drawable.header_image is chosen only on invalidate-all; otherwise 0, and then it is
        // not used.
        int drawableIdsImageDrawable = invalidatedAll != 0 ? R.drawable.header_image : 0;
        if ((dirtyFlags & 0x1cL) != 0) {
            // Receives false whenever the enabled value is missing.
            ViewBindingAdapter.setVisible(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxEnabledLiveDataGetValue);
        }
        // The drawable is fixed, so it is loaded once per full invalidate and not on data changes.
        if (invalidatedAll != 0) {
            ImageViewBindings.loadDrawable(this.mboundView1, drawableIdsImageDrawable, null, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both count texts are written together so the digit and the phrase stay in step.
            TextViewBindingAdapter.setText(this.mboundView3, countText);
            TextViewBindingAdapter.setText(this.mboundView4, countQuantityText);
        }
        // Runs the included binding's pending work at the end of every pass.
        executeBindingsOn(createSyndicate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameState
        flag 1 (0x2L): createSyndicate
        flag 2 (0x4L): viewModel.lotteryTagAndGameState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
