/*
 * Binds a detail screen with four buttons, a progress bar, a list and two included layouts, an
 * error layout and a loading overlay. Setting the view model or state, or a change in one of seven
 * observed LiveData values, sets a bit in dirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits, re-reads and re-registers only the LiveData those bits cover, and updates
 * only the dependent views. Button clicks come back through onItemClick as a position and are
 * routed to the view model, and both included bindings receive the view model, are invalidated
 * along with this binding and are bound at the end of each pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding3.ViewBindingAdapter;
import app.click.PositionClickListener;
import app.navigation3.BR;
import app.state.ScreenStateViewModel;

public class ScreenDetailBinding extends app.databinding.FragmentMyBrileRoBinding implements PositionClickListener.ItemClickCallback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Ten binding slots: the ConstraintLayout in slot 1 includes the error layout and the
        // loading overlay, whose bindings land in slots 8 and 9; no views are looked up by id
        // alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"merge_error_layout", "merge_transparent_loading_overlay"}, new int[]{8, 9}, new int[]{  app.res2.LayoutIds.merge_error_layout,  app.res2.LayoutIds.merge_transparent_loading_overlay});
        sViewsWithIds = null;
    }
    // views
    private final androidx.core.widget.NestedScrollView contentScroll;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final app.includes.ListItemBinding errorLayout;
    private final app.includes.ProgressOverlayBinding overlayLayout;
    // listeners
    private final View.OnClickListener onRefreshClick;
    private final View.OnClickListener onPrimaryClick;
    private final View.OnClickListener onSecondaryClick;
    private final View.OnClickListener onTertiaryClick;

    // Bits 0x1-0x40 track the observed fields, 0x80 the view model, 0x100 the state, 0x200 a full rebind.
    private long dirtyFlags = -1L;
    public ScreenDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScreenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed-field slots, one per LiveData registered in executeBindings, numbered 0
        // to 6.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        // Slot 0 holds the NestedScrollView and slot 1 the ConstraintLayout that hosts the two
        // includes.
        this.contentScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.contentScroll.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.errorLayout = (app.includes.ListItemBinding) bindings[8];
        // Both included bindings are registered as children so they share this binding's rebind
        // cycle.
        setContainedBinding(this.errorLayout);
        this.overlayLayout = (app.includes.ProgressOverlayBinding) bindings[9];
        setContainedBinding(this.overlayLayout);
        this.progressBar.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // listeners
        this.onRefreshClick = new PositionClickListener(this, 1);
        this.onPrimaryClick = new PositionClickListener(this, 3);
        this.onSecondaryClick = new PositionClickListener(this, 4);
        this.onTertiaryClick = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough: every mask tested in executeBindings contains it,
                // so this one bit forces a full pass.
                dirtyFlags = 0x200L;
        }
        // Both children are invalidated as well, so a full rebind redraws the included layouts.
        errorLayout.invalidateAll();
        overlayLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit here or in either child counts as pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (overlayLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model and state ids are accepted; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((app.evtavio.EvtaVioDetailViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((app.state.ErrorPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.evtavio.EvtaVioDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every LiveData mask, so a new view model fetches all seven LiveData again
            // and moves their observers.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable app.state.ErrorPresentation State) {
        this.state = State;
        synchronized(this) {
            // 0x100 lies outside 0x2ff, so a state change skips every LiveData read and only
            // reaches the error layout's content model.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner so their LiveData bindings observe within the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        overlayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the index given to updateLiveDataRegistration. Slots 0 to 6 are unpaid,
        // payable, editable, ticket group one, loading, ready and active bets, and each sets bit 1
        // << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((app.board.items.VisibilityMediator) object, fieldId);
            case 1 :
                return onChangeErrorFlag((app.board.items.VisibilityMediator) object, fieldId);
            case 2 :
                return onChangeLoadingData((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 3 :
                return onChangeContentVisible((app.board.items.VisibilityMediator) object, fieldId);
            case 4 :
                return onChangeUiStateLoading((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 5 :
                return onChangeRetryEnabled((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 6 :
                return onChangeListState((app.board.items.VisibilityMediator) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(app.board.items.VisibilityMediator LoadingFlag, int fieldId) {
        // Only a change of the LiveData's value (BR.element) sets the bit; returning true makes
        // the base binding schedule a rebind, and false ignores the event.
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorFlag(app.board.items.VisibilityMediator ErrorFlag, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingData(androidx.lifecycle.LiveData<?> LoadingData, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeContentVisible(app.board.items.VisibilityMediator ContentVisible, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateLoading(androidx.lifecycle.LiveData<?> UiStateLoading, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryEnabled(androidx.lifecycle.LiveData<?> RetryEnabled, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeListState(app.board.items.VisibilityMediator ListState, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
            // Each case reads the view model once into a local; with no view model, or a position
            // other than 1 to 4, the click does nothing.
            switch(position) {
                case 1: {
                    app.evtavio.EvtaVioDetailViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onTicketClicked();
                    }
                    break;
                }
                case 2: {
                    app.evtavio.EvtaVioDetailViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onWinsClicked();
                    }
                    break;
                }
                case 3: {
                    app.evtavio.EvtaVioDetailViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.finishScreen();
                    }
                    break;
                }
                case 4: {
                    app.evtavio.EvtaVioDetailViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onBackClicked();
                    }
                    break;
                }
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes made while this pass runs
            // set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.evtavio.EvtaVioDetailViewModel viewModel = this.viewModel;
        app.state.ErrorPresentation state = this.state;
        // All flags default to false and are computed only when their mask matches; each is
        // written to its view under that same mask, so a default is never applied in place of a
        // real value.
        boolean unpaidBetsVisible = false;
        boolean payableBetsVisible = false;
        boolean editable = false;
        boolean loadingVisible = false;
        boolean readyVisible = false;
        boolean ticketGroupOneVisible = false;
        boolean activeBetsVisible = false;

        // 0x2ff covers the seven observed bits, the view model and full rebind, but not the state
        // bit 0x100.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // Each mask is the field's own bit plus 0x80 and 0x200; for example 0x281 is 0x200 +
            // 0x80 + 0x1, so the unpaid flag is re-read when its LiveData changes, when the view
            // model is replaced or on a full rebind.
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData<?> unpaidBetsItems = null;
                if (viewModel != null) {
                    unpaidBetsItems = viewModel.getUnpaidBetsItems();
                }
                // Moves the slot 0 observer to this LiveData, or removes it when the view model or
                // LiveData is null, so later changes come back as field 0.
                updateLiveDataRegistration(0, unpaidBetsItems);
                // The value must be a Boolean for the cast; safeUnbox turns a null value or a
                // missing LiveData into false, and that false is what reaches the view.
                unpaidBetsVisible = androidx.databinding.ViewDataBinding.safeUnbox(unpaidBetsItems != null ? (Boolean) unpaidBetsItems.getValue() : null);
            }
            if ((dirtyFlags & 0x282L) != 0) {
                LiveData<?> payableBetsItems = null;
                if (viewModel != null) {
                    payableBetsItems = viewModel.getPayableBetsItems();
                }
                updateLiveDataRegistration(1, payableBetsItems);
                payableBetsVisible = androidx.databinding.ViewDataBinding.safeUnbox(payableBetsItems != null ? (Boolean) payableBetsItems.getValue() : null);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                LiveData<?> editableFlag = null;
                if (viewModel != null) {
                    editableFlag = viewModel.getEditableFlag();
                }
                updateLiveDataRegistration(2, editableFlag);
                editable = androidx.databinding.ViewDataBinding.safeUnbox(editableFlag != null ? (Boolean) editableFlag.getValue() : null);
            }
            // 0x2b0 is loading (0x10), ready (0x20), view model and full rebind. The UI state is
            // fetched once and used for both flags.
            if ((dirtyFlags & 0x2b0L) != 0) {
                // Stays null when there is no view model, which leaves both loading and ready
                // false.
                ScreenStateViewModel viewModelUiState = null;
                if (viewModel != null) {
                    viewModelUiState = viewModel.getUiState();
                }
                if ((dirtyFlags & 0x290L) != 0) {
                    LiveData<?> uiStateLoading = null;
                    if (viewModelUiState != null) {
                        uiStateLoading = viewModelUiState.getLoading();
                    }
                    updateLiveDataRegistration(4, uiStateLoading);
                    loadingVisible = androidx.databinding.ViewDataBinding.safeUnbox(uiStateLoading != null ? (Boolean) uiStateLoading.getValue() : null);
                }
                if ((dirtyFlags & 0x2a0L) != 0) {
                    LiveData<?> uiStateReady = null;
                    if (viewModelUiState != null) {
                        uiStateReady = viewModelUiState.getReady();
                    }
                    // Slot 5 is observed here; a change sets 0x20, which matches 0x2a0 and 0x2b0,
                    // so the UI state is fetched again.
                    updateLiveDataRegistration(5, uiStateReady);
                    readyVisible = androidx.databinding.ViewDataBinding.safeUnbox(uiStateReady != null ? (Boolean) uiStateReady.getValue() : null);
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                LiveData<?> ticketGroupOneItems = null;
                if (viewModel != null) {
                    ticketGroupOneItems = viewModel.getTicketGroupOneItems();
                }
                updateLiveDataRegistration(3, ticketGroupOneItems);
                ticketGroupOneVisible = androidx.databinding.ViewDataBinding.safeUnbox(ticketGroupOneItems != null ? (Boolean) ticketGroupOneItems.getValue() : null);
            }
            // 0x2c0 is the active-bets bit 0x40 with the view model and full rebind.
            if ((dirtyFlags & 0x2c0L) != 0) {
                LiveData<?> activeBetsItems = null;
                if (viewModel != null) {
                    activeBetsItems = viewModel.getActiveBetsItems();
                }
                updateLiveDataRegistration(6, activeBetsItems);
                activeBetsVisible = androidx.databinding.ViewDataBinding.safeUnbox(activeBetsItems != null ? (Boolean) activeBetsItems.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on a full rebind, and the constructor's invalidateAll
            // ensures that first pass.
            this.firstButton.setOnClickListener(this.onPrimaryClick);
            this.secondButton.setOnClickListener(this.onSecondaryClick);
            this.thirdButton.setOnClickListener(this.onTertiaryClick);
            this.fourthButton.setOnClickListener(this.onRefreshClick);
        }
        // Example: a change in slot 0 alone leaves 0x1, which matches 0x281 here but no other view
        // mask, so only the first button's visibility is set.
        if ((dirtyFlags & 0x281L) != 0) {
            ViewBindingAdapter.setVisible(this.firstButton, unpaidBetsVisible);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            ViewBindingAdapter.setVisible(this.secondButton, activeBetsVisible);
        }
        // The third button's enabled state follows the editable flag (slot 2) and its visibility
        // the payable flag (slot 1), each under its own mask, so either can change without the
        // other being re-read.
        if ((dirtyFlags & 0x284L) != 0) {
            this.thirdButton.setEnabled(editable);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            ViewBindingAdapter.setVisible(this.thirdButton, payableBetsVisible);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            ViewBindingAdapter.setVisible(this.fourthButton, ticketGroupOneVisible);
        }
        // 0x280 hands the view model to both children only when it changes or on a full rebind.
        if ((dirtyFlags & 0x280L) != 0) {
            this.errorLayout.setViewModel(viewModel);
            this.overlayLayout.setModel(viewModel);
        }
        // 0x300 is the state bit plus full rebind.
        if ((dirtyFlags & 0x300L) != 0) {
            this.errorLayout.setContentModel(state);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, loadingVisible);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            ViewBindingAdapter.setVisible(this.itemList, readyVisible);
        }
        // The children are bound last so they use the values set above in this same pass.
        executeBindingsOn(errorLayout);
        executeBindingsOn(overlayLayout);
    }
}
