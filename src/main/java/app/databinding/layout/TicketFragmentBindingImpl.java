/*
 * Binds the ticket screen to a JalveDorViewModel. The model supplies an action-state StateFlow of
 * CalleFenMode, an enabled-state StateFlow and a result store with empty, ready and loading
 * LiveData. Observer callbacks reach onFieldChange, which turns each local field id into a dirty
 * bit. executeBindings then re-reads only the sources whose bits are set, re-registers their
 * observers, and turns the values into button enablement and view visibility. Invalidation,
 * pending checks, lifecycle owner and execution are also forwarded to two included layouts, and
 * the empty-state include receives the model.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.flow.StateFlow;
import app.binding3.ViewBindingAdapter;
import callback.ClickCallback;
import app.lottery.LayoutIds;
import app.lottery.SelectionBounds;
import app.lottery.ViewIds;
import app.callefen.model.JalveDorViewModel;
import app.callefen.model.CalleFenMode;
import app.state.ScreenStateViewModel;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

public class TicketFragmentBindingImpl extends TicketFragmentBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // There are sixteen binding slots; the root at slot 0 contains both includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Names the two included layouts and places their bindings at slots 9 and 10, with the
        // layout resources in the same order. Slot 9 becomes calleFenEmptyLayout and slot 10
        // becomes loaderLayout.
        sIncludes.setIncludes(0
            , new String[] {"layout_repeat_bet_empty", "layout_vsechno_nebo_nic_loader"}
            , new int[] {9, 10}
            , new int[] {LayoutIds.layout_repeat_bet_empty, LayoutIds.layout_vsechno_nebo_nic_loader});
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression get slots 11 to 15, and the icons are not in name
        // order: iconFour 12, iconTwo 13, iconThree 14, iconOne 15. The constructor passes each
        // icon by these slots.
        sViewsWithIds.put(ViewIds.headerImage, 11);
        sViewsWithIds.put(ViewIds.iconFour, 12);
        sViewsWithIds.put(ViewIds.iconTwo, 13);
        sViewsWithIds.put(ViewIds.iconThree, 14);
        sViewsWithIds.put(ViewIds.iconOne, 15);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Binding of the included empty-state layout from slot 9; it is private and not exposed as a
     * base field.
     */
    private final ButtonBindingBase calleFenEmptyLayout;
    // listeners
    private final View.OnClickListener mCallbackSecond;
    private final View.OnClickListener mCallbackThird;
    private final View.OnClickListener mCallbackFirst;

    public TicketFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 16-entry array from the root, including binding objects for the
        // two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TicketFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, matching ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (View) bindings[5]
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[7]
            , (TopCropWithTranslationImageView) bindings[11]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (LoaderBinding) bindings[10]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.overlay.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        // Registers the included loader binding as a child of this one.
        setContainedBinding(this.loaderLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 9 holds a binding object for the include, not a view, hence the cast to
        // ButtonBindingBase.
        this.calleFenEmptyLayout = (ButtonBindingBase) bindings[9];
        setContainedBinding(this.calleFenEmptyLayout);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackSecond = new ClickCallback(this, 2);
        mCallbackThird = new ClickCallback(this, 3);
        // Ids 1, 2 and 3 pair with the primary, secondary and tertiary buttons in executeBindings
        // and select the matching branch in onClick.
        mCallbackFirst = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80, which every mask in executeBindings contains. A full pass
                // therefore recomputes every bound value.
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so executeBindingsOn refreshes them at the end of the
        // same pass.
        calleFenEmptyLayout.invalidateAll();
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calleFenEmptyLayout.hasPendingBindings()) {
            return true;
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This is the only variable id accepted; anything else returns false and leaves the model
        // unchanged.
        if (SelectionBounds.maxEnd == variableId) {
            setViewModel((JalveDorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(JalveDorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask except the listener-only 0x80 check. A new model therefore
            // makes every source be read again and moves the observers to the new model's flows
            // and LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(SelectionBounds.maxEnd);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes, so their observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.calleFenEmptyLayout.setLifecycleOwner(lifecycleOwner);
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations in executeBindings: 0 empty, 1 action state, 2
        // ready, 3 loading and 5 enabled state, while 4 is the loader binding. Returning true
        // marks the change as needing a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLiveData(((LiveData<Boolean>) object), fieldId);
            case 1 :
                return onChangeActionState(((StateFlow) object), fieldId);
            case 2 :
                return onChangeWinningsLiveData(((LiveData<Boolean>) object), fieldId);
            case 3 :
                return onChangeLoadingLiveData(((LiveData<Boolean>) object), fieldId);
            case 4 :
                return onChangeLoaderLayout(((LoaderBinding) object), fieldId);
            case 5 :
                return onChangeTotalLiveData(((StateFlow) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderLayout(LoaderBinding loaderLayout, int fieldId) {
        // No mask in executeBindings contains bit 0x10, so this change updates no view of this
        // binding. executeBindingsOn still runs the loader include.
        if (fieldId == SelectionBounds.minStart) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionState(StateFlow ActionState, int fieldId) {
        // Only a notification whose fieldId equals SelectionBounds.minStart marks the source
        // dirty; any other field id returns false.
        if (fieldId == SelectionBounds.minStart) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalLiveData(StateFlow TotalLiveData, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized(this) {
                // Bit 0x20 falls under masks 0xef and 0xe0, which re-read the flow and redo the
                // secondary button's visibility.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWinningsLiveData(LiveData<Boolean> WinningsLiveData, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized(this) {
                // Bit 0x4 falls under 0xcd and 0xc4, so resultStore and getReady are re-read and
                // the overlay, list and texts are shown or hidden again.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLiveData(LiveData<Boolean> EmptyLiveData, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized(this) {
                // Bit 0x1 falls under 0xcd and 0xc1 and drives the empty-state include's
                // visibility.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(LiveData<Boolean> LoadingLiveData, int fieldId) {
        if (fieldId == SelectionBounds.minStart) {
            synchronized(this) {
                // Bit 0x8 falls under 0xcd and 0xc8 and drives the progress bar.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // The field is read once, so the null check and the call see the same model; a
                // click with no model set does nothing. Id 1 comes from the primary button.
                JalveDorViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitConfirmation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                JalveDorViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 comes from the secondary button.
                    viewModel.acceptConfirmation();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                JalveDorViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 3 comes from the tertiary button, which is shown only in CONFIRMATION
                    // mode.
                    viewModel.submitSelection();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so bits set after this point survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        JalveDorViewModel viewModel = this.viewModel;
        boolean actionStateConfirmation = false;
        boolean actionStateNotDisabled = false;
        boolean emptyLiveDataValue = false;
        boolean winningsLiveDataValue = false;
        boolean loadingLiveDataValue = false;
        boolean enabledStateValue = false;
        StateFlow actionState = null;
        CalleFenMode actionStateValue = null;
        ScreenStateViewModel resultStore = null;
        LiveData emptyLiveData = null;
        LiveData winningsLiveData = null;
        LiveData loadingLiveData = null;
        StateFlow enabledState = null;

        // 0xef is every bit except 0x10, so any data change enters this block. For example, a
        // change to ready alone (0x4) skips the 0xc2, 0xe0, 0xc1 and 0xc8 branches and re-reads
        // only resultStore and getReady.
        if ((dirtyFlags & 0xefL) != 0) {

            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionState
                    actionState = viewModel.getActionState();
                }
                // Also called when actionState is null, which drops the old registration at id 1,
                // so a replaced model's flow is no longer observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, actionState);

                // With no model or a null value, actionStateValue stays null. Confirmation is then
                // false and not-disabled is true, so the secondary button stays enabled and the
                // tertiary button is hidden.
                if (actionState != null) {
                    // read viewModel.actionState.getValue()
                    actionStateValue = (CalleFenMode) actionState.getValue();
                }

                // read viewModel.actionState.getValue() == CalleFenMode.CONFIRMATION
                actionStateConfirmation = (actionStateValue) == (CalleFenMode.CONFIRMATION);
                // read viewModel.actionState.getValue() != CalleFenMode.DISABLED
                actionStateNotDisabled = (actionStateValue) != (CalleFenMode.DISABLED);
            }
            // 0xcd groups the three result-store bits with the model and static bits, so
            // resultStore is fetched once and shared by the three nested branches.
            if ((dirtyFlags & 0xcdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.resultStore
                    resultStore = viewModel.getResultStore();
                }

                if ((dirtyFlags & 0xc1L) != 0) {
                    if (resultStore != null) {
                        // read viewModel.resultStore.getEmpty()
                        emptyLiveData = resultStore.getEmpty();
                    }
                    // Observes the LiveData under id 0. safeUnbox below turns a missing source or
                    // null value into false.
                    updateLiveDataRegistration(0, emptyLiveData);

                    // read viewModel.resultStore.getEmpty().getValue()
                    emptyLiveDataValue = safeUnbox(emptyLiveData != null ? (Boolean) emptyLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (resultStore != null) {
                        // read viewModel.resultStore.getReady()
                        winningsLiveData = resultStore.getReady();
                    }
                    // Registered under id 2, which onFieldChange routes to
                    // onChangeWinningsLiveData.
                    updateLiveDataRegistration(2, winningsLiveData);

                    // read viewModel.resultStore.getReady().getValue()
                    winningsLiveDataValue = safeUnbox(winningsLiveData != null ? (Boolean) winningsLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (resultStore != null) {
                        // read viewModel.resultStore.getLoading()
                        loadingLiveData = resultStore.getLoading();
                    }
                    // Registered under id 3, which onFieldChange routes to
                    // onChangeLoadingLiveData.
                    updateLiveDataRegistration(3, loadingLiveData);

                    // read viewModel.resultStore.getLoading().getValue()
                    loadingLiveDataValue = safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabledState
                    enabledState = viewModel.getEnabledState();
                }
                // Observes the flow under id 5; with no model, enabledStateValue is false and the
                // secondary button is hidden.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, enabledState);

                // read viewModel.enabledState.getValue()
                enabledStateValue = safeUnbox(enabledState != null ? (Boolean) enabledState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The overlay, list, title and subtitle share the ready value, so they are shown or
            // hidden together.
            ViewBindingAdapter.setVisible(this.overlay, winningsLiveDataValue);
            ViewBindingAdapter.setVisible(this.recyclerView, winningsLiveDataValue);
            ViewBindingAdapter.setVisible(this.titleText, winningsLiveDataValue);
            ViewBindingAdapter.setVisible(this.subtitleText, winningsLiveDataValue);
        }
        // Listeners are attached only on the static pass. They read the model when a click
        // happens, so a new model needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(this.mCallbackFirst);
            this.secondaryButton.setOnClickListener(this.mCallbackSecond);
            this.tertiaryButton.setOnClickListener(this.mCallbackThird);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The secondary button gets enablement from the action mode here and visibility from
            // enabledState below, each under its own mask.
            this.secondaryButton.setEnabled(actionStateNotDisabled);
            ViewBindingAdapter.setVisible(this.tertiaryButton, actionStateConfirmation);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapter.setVisible(this.secondaryButton, enabledStateValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Shows or hides the empty-state include's root view according to the empty value.
            ViewBindingAdapter.setVisible(this.calleFenEmptyLayout.getRoot(), emptyLiveDataValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Mask 0xc0 hands the model to the include whenever the model or the static pass
            // changes, before the include's own bindings run.
            this.calleFenEmptyLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, loadingLiveDataValue);
        }
        // Runs the includes' pending bindings now, after this pass has handed them their values.
        executeBindingsOn(this.calleFenEmptyLayout);
        executeBindingsOn(this.loaderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.resultStore.getEmpty()
        flag 1 (0x2L): viewModel.actionState
        flag 2 (0x4L): viewModel.resultStore.getReady()
        flag 3 (0x8L): viewModel.resultStore.getLoading()
        flag 4 (0x10L): loaderLayout
        flag 5 (0x20L): viewModel.enabledState
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): static bindings
    flag mapping end*/
}
