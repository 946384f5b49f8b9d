/*
 * Binds a list screen to a DrawOptionsViewModel and an ErrorPresentation held in fields of its
 * base class. Three LiveData feed it: the loading and ready flags of the view model's event
 * channel, and the view model's own loading flag. That last flag is read only while ready is true
 * and decides only the retry button. Setters and LiveData callbacks just set dirty bits and
 * request a rebind. executeBindings copies and clears them, re-registers observers, writes the
 * views, then runs the included error layout. Retry clicks reach onItemClick, which calls onRetry
 * on the current view model.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.binding3.ViewBindingAdapter;
import app.clicks.PositionClickListener;
import app.includes.ListItemBinding;
import app.purchase.DrawOptionsViewModel;
import app.res2.LayoutIds;
import app.resources.OffsetConstants;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;

/**
 * Binds the list screen: retry button, progress bar, recycler view and the included error layout.
 * Dirty bits: 0x1 events loading LiveData, 0x2 ready LiveData, 0x4 loading LiveData, 0x8
 * listState, 0x10 presenter, 0x20 full invalidation.
 */
public class MainContentBinding extends ButtonRecyclerBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIncludes;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    private final ListItemBinding errorLayout;
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The error include sits under the root view and fills slot 4 of the bindings array.
        includedLayouts.setIncludes(0, new String[]{"merge_error_layout"}, new int[]{4}, new int[]{LayoutIds.merge_error_layout});
        sparseIncludes = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public MainContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIncludes));
    }

    private MainContentBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Three observed slots match the registrations in executeBindings; view slot 3 is the
        // retry button, slot 2 the progress bar and slot 1 the recycler.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.retryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[4];
        // Links the include to this binding, so its rebind requests run through the parent's pass.
        setContainedBinding(this.errorLayout);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Clicks on the retry button, which is attached under the full-invalidation bit, come back
        // through onItemClick.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The include's pending work counts here too, since its pass runs only at the end of this
        // binding's.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // Also marks the whole include dirty, so a full rebind reaches the views inside it.
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // stateId carries the ErrorPresentation and viewModelId the DrawOptionsViewModel; other
        // ids return false.
        if (OffsetConstants.stateId == variableId) {
            setListState((ErrorPresentation) variable);
        } else if (OffsetConstants.viewModelId == variableId) {
            setPresenter((DrawOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListState(@Nullable ErrorPresentation listState) {
        this.mListState = listState;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(OffsetConstants.stateId);
        super.requestRebind();
    }

    public void setPresenter(@Nullable DrawOptionsViewModel listViewModel) {
        this.mListViewModel = listViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(OffsetConstants.viewModelId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId equals the slot passed to updateLiveDataRegistration: 0 events loading, 1
        // ready, 2 loading.
        switch (localFieldId) {
            case 0:
                return onChangeFlagLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeDataLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeStateLiveData((MutableLiveData) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeFlagLiveData(LiveData FlagLiveData
            , int fieldId) {
        // Only the value property of the events' loading LiveData marks bit 0x1; other property
        // changes are ignored.
        if (fieldId == OffsetConstants.valueId) {
            synchronized (this) {
                this.dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataLiveData(LiveData DataLiveData
            , int fieldId) {
        if (fieldId == OffsetConstants.valueId) {
            synchronized (this) {
                this.dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateLiveData(MutableLiveData
                                                  StateLiveData, int fieldId) {
        // A change to the view model's own loading value sets bit 0x4, which reaches views only
        // through the 0x36 retry-button branch.
        if (fieldId == OffsetConstants.valueId) {
            synchronized (this) {
                this.dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue = false;
        ScreenStateViewModel listViewModelGetErrorState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListLoadingValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueEventsLoadingValue = false;
        boolean retryButtonVisible = false;
        Boolean eventsLoadingValue = null;
        Boolean listReadyValue = null;
        Boolean listLoadingValue = null;
        ErrorPresentation listState = this.mListState;
        DrawOptionsViewModel listViewModel = this.mListViewModel;
        LiveData<Boolean> FlagLiveData = null;
        LiveData<Boolean> DataLiveData = null;
        LiveData<Boolean> listViewModelLoading = null;

        // 0x37 is every stored bit except listState (0x8), so a new ErrorPresentation on its own
        // skips all LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if (listViewModel != null) {
                // read listViewModel.events
                listViewModelGetErrorState = listViewModel.getEventChannel();
            }

            // 0x31 means the events' loading flag changed, the presenter changed, or a full
            // invalidation happened.
            if ((dirtyFlags & 0x31L) != 0) {


                if (listViewModelGetErrorState != null) {
                    // read listViewModel.events.loading
                    FlagLiveData = listViewModelGetErrorState.getLoading();
                }
                // Re-registering here moves the slot 0 observer to the current events' loading
                // LiveData, or drops it when that is null.
                updateLiveDataRegistration(0, FlagLiveData);


                // Null view model, state or value leaves eventsLoadingValue null, which safeUnbox
                // turns into false.
                if (FlagLiveData != null) {
                    // read listViewModel.events.loading.value
                    eventsLoadingValue = FlagLiveData.getValue();
                }

                // read ListViewModel.events.loading.value
                androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueEventsLoadingValue =
                        ViewDataBinding.safeUnbox(eventsLoadingValue);
            }
            // 0x36 covers ready, the view model's loading flag, the presenter and full
            // invalidation, because the retry button depends on both ready and loading.
            if ((dirtyFlags & 0x36L) != 0) {


                if (listViewModelGetErrorState != null) {
                    // read listViewModel.events.ready
                    DataLiveData = listViewModelGetErrorState.getReady();
                }
                updateLiveDataRegistration(1, DataLiveData);


                if (DataLiveData != null) {
                    // read listViewModel.events.ready.value
                    listReadyValue = DataLiveData.getValue();
                }

                // read ListViewModel.events.ready.value
                androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue =
                        ViewDataBinding.safeUnbox(listReadyValue);
                // Local-only bits: 0x80 when ready is true, otherwise 0x40; they exist only in the
                // copied flags and are never stored in the field, and 0x80 gates the read of the
                // view model's loading flag.
                if ((dirtyFlags & 0x36L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // When ready is false the loading LiveData is neither read nor re-registered, so slot 2
        // keeps its previous registration and retryButtonVisible stays false.
        if ((dirtyFlags & 0x80L) != 0) {


            if (listViewModel != null) {
                // read listViewModel.Loading
                listViewModelLoading = listViewModel.getLoading();
            }
            updateLiveDataRegistration(2, listViewModelLoading);


            if (listViewModelLoading != null) {
                // read listViewModel.Loading.value
                listLoadingValue = listViewModelLoading.getValue();
            }

            // read ListViewModel.Loading.value
            androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListLoadingValue =
                    ViewDataBinding.safeUnbox(listLoadingValue);
        }
        // batch finished

        // read ListViewModel.events.ready.value ? ListViewModel.Loading.value : false
        if ((dirtyFlags & 0x36L) != 0 && androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue) {
            // Worked cases: ready true and loading true gives true; ready true and loading false
            // or null gives false; ready false gives false without loading being read.
            retryButtonVisible = androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListLoadingValue;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on full invalidation, since it is fixed at
            // construction.
            this.retryButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            ViewBindingAdapter.setVisible(this.retryButton,
                    retryButtonVisible);
        }
        // The include receives the view model on presenter or full changes (0x30) and the
        // ErrorPresentation on listState or full changes (0x28).
        if ((dirtyFlags & 0x30L) != 0) {
            this.errorLayout.setViewModel(listViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.errorLayout.setContentModel(listState);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The progress bar follows the events' loading flag, not listViewModel.loading.
            ViewBindingAdapter.setVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueEventsLoadingValue);
        }
        // The recycler follows ready alone, so ready true shows it whatever the loading flags
        // hold.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setVisible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue);
        }
        // The include's pass runs last, after setViewModel and setContentModel have given it this
        // pass's values.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // listViewModel
        DrawOptionsViewModel listViewModel = this.mListViewModel;
        // listViewModel != null
        boolean listViewModelJavaLangObjectNull = false;


        // With no view model set the retry click is dropped; position and view are unused.
        listViewModelJavaLangObjectNull = (listViewModel) != (null);
        if (listViewModelJavaLangObjectNull) {


            listViewModel.onRetry();
        }
    }
}
