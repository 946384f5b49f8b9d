/*
 * Binds a panel with an add button, a group container, a progress bar, a bets list and an included
 * error layout. Setting the view model or state, or a change in one of four observed LiveData
 * values, sets bits in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-reads and re-registers only the LiveData the bits cover, and updates only the
 * views that depend on them. The error binding receives the view model and state and is bound
 * last, and button clicks reach the view model through onItemClick.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.binding3.ViewBindingAdapter;
import app.click.PositionClickListener;
import app.navigation3.BR;
import app.state.ScreenStateViewModel;

public class ListPanelBinding extends PanelBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Nine binding slots: the root in slot 0 includes merge_error_layout, whose binding is
        // placed in slot 5, and the views found by id go to slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"merge_error_layout"}, new int[]{5}, new int[]{  app.res2.LayoutIds.merge_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.navigation3.ViewIds.iconView, 6);
        sViewsWithIds.put(app.navigation3.ViewIds.subtitleView, 7);
        sViewsWithIds.put(app.navigation3.ViewIds.titleView, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final app.includes.ListItemBinding errorLayout;
    // listeners
    private final View.OnClickListener onAddTicketClick;

    // Bits 0x1-0x8 track the observed fields, 0x10 the view model, 0x20 the state, 0x40 a full rebind.
    private long dirtyFlags = -1L;
    public ListPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of observed-field slots, one per LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.firstButton.setTag(null);
        this.groupContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (app.includes.ListItemBinding) bindings[5];
        // Registers the included error binding as a child so it follows this binding's rebind
        // cycle.
        setContainedBinding(this.errorLayout);
        this.progressBar.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // listeners
        this.onAddTicketClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x40 alone matches every view-update mask in
                // executeBindings, since each of them includes it.
                dirtyFlags = 0x40L;
        }
        // The child is invalidated as well, so a full rebind reaches the error layout too.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((app.bets2.EvtaVioViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((app.state.ErrorPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.bets2.EvtaVioViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every LiveData mask, so a new view model makes executeBindings fetch each
            // LiveData again and move the observers to them.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable app.state.ErrorPresentation State) {
        this.state = State;
        synchronized(this) {
            // 0x20 lies outside 0x5f, so a state change reads no LiveData and only reaches the
            // error layout's content model.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its own LiveData bindings observe within this
        // lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are empty, bets state, ready and loading. Each sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleFlag((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 1 :
                return onChangeItemsFlag((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeCountFlag((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 3 :
                return onChangeLoadingFlag((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleFlag(androidx.lifecycle.LiveData<?> TitleFlag, int fieldId) {
        // Only a change of the LiveData's value (BR.element) marks the bit; returning true makes
        // the base binding schedule a rebind, false ignores the event.
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsFlag(androidx.lifecycle.MutableLiveData<?> ItemsFlag, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCountFlag(androidx.lifecycle.LiveData<?> CountFlag, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.LiveData<?> LoadingFlag, int fieldId) {
        if (fieldId == BR.element) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once so the null check and the call use the same view model; with no
        // view model the click is dropped.
        app.bets2.EvtaVioViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAddTicketClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.bets2.EvtaVioViewModel viewModel = this.viewModel;
        app.state.ErrorPresentation state = this.state;
        ScreenStateViewModel viewModelNavigationChannel = null;
        boolean groupVisible = false;
        boolean progressVisible = false;
        boolean hasBets = false;

        // 0x5f is every observed bit plus the view model and full-rebind bits.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x59 is empty (0x1), loading (0x8), view model (0x10) and full rebind (0x40).
            if ((dirtyFlags & 0x59L) != 0) {
                if (viewModel != null) {
                    viewModelNavigationChannel = viewModel.getNavigationChannel();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    LiveData<?> navigationChannelEmpty = null;
                    if (viewModelNavigationChannel != null) {
                        navigationChannelEmpty = viewModelNavigationChannel.getEmpty();
                    }
                    // Moves the slot 0 observer to the current LiveData, or drops it when there is
                    // none, so later value changes come back as field 0.
                    updateLiveDataRegistration(0, navigationChannelEmpty);
                    // The value must be a Boolean for the cast; safeUnbox turns a null value or a
                    // missing LiveData into false.
                    groupVisible = androidx.databinding.ViewDataBinding.safeUnbox(navigationChannelEmpty != null ? (Boolean) navigationChannelEmpty.getValue() : null);
                }
                if ((dirtyFlags & 0x58L) != 0) {
                    LiveData<?> navigationChannelLoading = null;
                    if (viewModelNavigationChannel != null) {
                        navigationChannelLoading = viewModelNavigationChannel.getLoading();
                    }
                    updateLiveDataRegistration(3, navigationChannelLoading);
                    progressVisible = androidx.databinding.ViewDataBinding.safeUnbox(navigationChannelLoading != null ? (Boolean) navigationChannelLoading.getValue() : null);
                }
            }
            // 0x56 is bets (0x2), ready (0x4), view model and full rebind: the list is re-read
            // even when only ready changed, because the list visibility depends on both.
            if ((dirtyFlags & 0x56L) != 0) {
                LiveData<?> viewModelBetsState = null;
                if (viewModel != null) {
                    viewModelBetsState = viewModel.getBetsState();
                }
                updateLiveDataRegistration(1, viewModelBetsState);
                List<?> betsState = null;
                if (viewModelBetsState != null) {
                    betsState = (List<?>) viewModelBetsState.getValue();
                }
                // A null list, or no LiveData, leaves listEmpty false, so hasBets is true in that
                // case.
                boolean listEmpty = false;
                if (betsState != null) {
                    listEmpty = betsState.isEmpty();
                }
                hasBets = !listEmpty;
                // the ready flag is only read when the list has items
                if((dirtyFlags & 0x56L) != 0) {
                    if(!listEmpty) {
                            // 0x100 and 0x80 sit above the stored bits and are set only on this
                            // local copy, to record which branch was taken for the ready block
                            // below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        boolean navigationChannelReadyValue = false;
        // Example: the list holds two bets and ready is true, so 0x100 is set, ready is observed
        // through slot 2 and listVisible comes out true; with an empty list, 0x80 is set instead,
        // ready is neither read nor registered, and listVisible is false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelNavigationChannel = viewModel.getNavigationChannel();
            }
            LiveData<?> navigationChannelReady = null;
            if (viewModelNavigationChannel != null) {
                navigationChannelReady = viewModelNavigationChannel.getReady();
            }
            updateLiveDataRegistration(2, navigationChannelReady);
            navigationChannelReadyValue = androidx.databinding.ViewDataBinding.safeUnbox(navigationChannelReady != null ? (Boolean) navigationChannelReady.getValue() : null);
        }
        // Outside a 0x56 pass listVisible stays false, but the list view is only updated under
        // that same mask, so the default is never applied.
        boolean listVisible = (dirtyFlags & 0x56L) != 0 ? (hasBets ? navigationChannelReadyValue : false) : false;
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener never changes, so it is attached only on a full rebind, which the
            // constructor's invalidateAll triggers.
            this.firstButton.setOnClickListener(this.onAddTicketClick);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapter.setVisible(this.groupContainer, groupVisible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 is the view model bit plus full rebind.
            this.errorLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.errorLayout.setContentModel(state);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, progressVisible);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            ViewBindingAdapter.setVisible(this.itemList, listVisible);
        }
        // The child is bound last so it sees the view model and state set just above in the same
        // pass.
        executeBindingsOn(errorLayout);
    }
}
