/*
 * Binds a list screen to a GridInputsViewModel and an ErrorPresentation. The view model's
 * uiStateChannel supplies loading and ready LiveData that drive the progress bar, the button and
 * the recycler, and both variables are forwarded to the included error layout. Setters and
 * LiveData callbacks only set dirty bits and request a rebind. executeBindings copies and clears
 * the bits, re-registers the LiveData observers, writes the views and then runs the include's own
 * pass. Button clicks go through a PositionClickListener to onItemClick, which calls
 * onMultiplierConfirmed on the current view model.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.binding3.ViewBindingAdapter;
import app.clicks.PositionClickListener;
import app.includes.ListItemBinding;
import app.res2.LayoutIds;
import app.resources.OffsetConstants;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.ticketui.GridInputsViewModel;

/**
 * List screen with button, progress bar, recycler and error layout. Bits: 0x1 loading LiveData, 0x2
 * ready LiveData, 0x4 viewModel, 0x8 item, 0x10 full invalidation.
 */
public class ListContentBinding extends ListBaseBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIncludes;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    private final ListItemBinding errorLayout;
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Declares the merge_error_layout include under the root view, index 0; its binding fills
        // slot 4 of the bindings array and becomes errorLayout.
        includedLayouts.setIncludes(0, new String[]{"merge_error_layout"}, new int[]{4}, new int[]{LayoutIds.merge_error_layout});
        sparseIncludes = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public ListContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIncludes));
    }

    private ListContentBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Two observed slots, 0 and 1, hold the loading and ready LiveData registered in
        // executeBindings; view slots 1 to 3 are the recycler, the button and the progress bar.
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[4];
        // Makes the include a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.errorLayout);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Routes clicks on the button, which is attached in executeBindings under the
        // full-invalidation bit, to onItemClick.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the error layout also counts, so callers see the screen as settled
        // only when both levels are bound.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Invalidates the include as well, so a full rebind also rewrites everything inside it.
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // stateId selects the ErrorPresentation and viewModelId the GridInputsViewModel; any other
        // id returns false.
        if (OffsetConstants.stateId == variableId) {
            setViewModel((ErrorPresentation) variable);
        } else if (OffsetConstants.viewModelId == variableId) {
            setPresenter((GridInputsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ErrorPresentation viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(OffsetConstants.stateId);
        super.requestRebind();
    }

    public void setPresenter(@Nullable GridInputsViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(OffsetConstants.viewModelId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down to the include, so LiveData it observes is tied to the same
        // lifecycle.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId equals the registration slot: 0 loading, 1 ready.
                return onChangeFlagLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeDataLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlagLiveData(LiveData FlagLiveData
            , int fieldId) {
        // Only a change to the LiveData value marks the loading bit; other property ids return
        // false, so no rebind is requested.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScreenStateViewModel listViewModelGetErrorState = null;
        GridInputsViewModel item = this.item;
        ErrorPresentation viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListLoadingValue = false;
        Boolean listLoadingValue = null;
        LiveData<Boolean> FlagLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue = false;
        Boolean listReadyValue = null;
        LiveData<Boolean> DataLiveData = null;

        // 0x1b is loading, ready, item and full invalidation; a change to the ErrorPresentation
        // alone (0x4) skips all LiveData reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            if (item != null) {
                // read item.uiStateChannel
                listViewModelGetErrorState = item.getUiStateChannel();
            }

            // 0x19 limits the loading read to a loading change, an item change or full
            // invalidation.
            if ((dirtyFlags & 0x19L) != 0) {


                if (listViewModelGetErrorState != null) {
                    // read item.uiStateChannel.loading
                    FlagLiveData = listViewModelGetErrorState.getLoading();
                }
                // Re-registering on each such pass moves the slot 0 observer to the new LiveData
                // when the item or its state changes, and drops it when the value passed is null.
                updateLiveDataRegistration(0, FlagLiveData);


                // A null item, state, LiveData or value leaves listLoadingValue null, which
                // safeUnbox turns into false.
                if (FlagLiveData != null) {
                    // read item.uiStateChannel.loading.value
                    listLoadingValue = FlagLiveData.getValue();
                }

                // read ToBoolean(item.uiStateChannel.loading.value)
                androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListLoadingValue =
                        ViewDataBinding.safeUnbox(listLoadingValue);
            }
            // 0x1a does the same for the ready flag: a ready change, an item change or full
            // invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (listViewModelGetErrorState != null) {
                    // read item.uiStateChannel.ready
                    DataLiveData = listViewModelGetErrorState.getReady();
                }
                updateLiveDataRegistration(1, DataLiveData);


                if (DataLiveData != null) {
                    // read item.uiStateChannel.ready.value
                    listReadyValue = DataLiveData.getValue();
                }

                // read ToBoolean(item.uiStateChannel.ready.value)
                androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue =
                        ViewDataBinding.safeUnbox(listReadyValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The button and the recycler always receive the same ready boolean, which is false
            // when any link from item to value is null.
            ViewBindingAdapter.setVisible(this.button, androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue);
            ViewBindingAdapter.setVisible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListReadyValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only item or full-invalidation changes reach the include's view model; the
            // ErrorPresentation is forwarded separately under 0x14.
            this.errorLayout.setViewModel(item);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.errorLayout.setContentModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxLiveDataGetValueListLoadingValue);
        }
        // Runs the include's pending bindings after this pass has pushed new variables into it, so
        // it binds with the current values.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // item
        GridInputsViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // With no view model set the click is dropped; position and view are not used.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onMultiplierConfirmed();
        }
    }
}
