/*
 * Binds a tab pager screen to a DrawTypeViewModel. Four LiveData values drive the retry button's
 * enabled state and visibility, the progress bar and the tab layout. The view model and list state
 * are handed to an error layout and a loading overlay included in the root. Setters and LiveData
 * changes set bits, and executeBindings consumes them: it reads and re-registers only the LiveData
 * whose masks match, writes the matching views, then runs the included bindings. onItemClick, the
 * ItemClickCallback, asks the view model to confirm the ticket when one is set.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding3.ViewBindingAdapter;
import app.clicks.PositionClickListener;
import app.includes.ListItemBinding;
import app.includes.ProgressOverlayBinding;
import app.observable2.ContentVisibilityMediator;
import app.purchase.DrawTypeViewModel;
import app.res2.LayoutIds;
import app.resources.OffsetConstants;
import app.resources.ViewIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;

/**
 * Binds the tab pager screen. Dirty bits: 0x1 slot 0 (viewModel.loading), 0x2 slot 1
 * (drawTypeCombiner), 0x4 slot 2 (uiState.loading), 0x8 slot 3 (uiState.ready), 0x10 list state,
 * 0x20 view model, 0x40 full invalidation.
 */
public class TabsPagerLoadingBinding extends TabPagerBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 root, 1 tab layout, 2 retry button, 3 progress bar, 4 and 5 the
        // included error layout and loading overlay, and 6 the pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"merge_error_layout", "merge_transparent_loading_overlay"}
            , new int[] {4, 5}
            , new int[] {LayoutIds.mergeErrorLayout, LayoutIds.mergeTransparentLoadingOverlay});
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ViewIds.viewPager, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ListItemBinding errorLayout;
    @NonNull
    private final ProgressOverlayBinding loadingOverlay;
    /**
     * Built once in the constructor with this binding as the callback and id 1. The retry button
     * gets it only when bit 0x40 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public TabsPagerLoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TabsPagerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the four cases in onFieldChange and the four
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (Button) bindings[2]
            , (ProgressBar) bindings[3]
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[6]
            );
        // The pager is located by id and has no binding tag to clear.
        this.retryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[4];
        setContainedBinding(this.errorLayout);
        this.loadingOverlay = (ProgressOverlayBinding) bindings[5];
        setContainedBinding(this.loadingOverlay);
        this.progressBar.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 must exist before any bind runs, since the full-invalidation bind attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask used by executeBindings. A full pass therefore re-reads all
            // four LiveData, and it is the only case that sets the click listener.
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so executeBindingsOn rebuilds their views.
        this.errorLayout.invalidateAll();
        this.loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, because executeBindings
        // runs it.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included layouts observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number given to updateLiveDataRegistration: 0 loading, 1
        // drawTypeCombiner, 2 uiState.loading, 3 uiState.ready.
        switch (localFieldId) {
            case 0 :
                // Case 0 casts to MutableLiveData and case 1 to ContentVisibilityMediator.
                // viewModel.getLoading and getDrawTypeCombiner must return those types, or the
                // cast throws.
                return onChangeViewModelTabs((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTabCellsVisibility((ContentVisibilityMediator) object, fieldId);
            case 2 :
                return onChangeUiStateErrorState((LiveData) object, fieldId);
            case 3 :
                return onChangeUiStateLoadingState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabs(MutableLiveData ViewModelTabs, int fieldId) {
        // Each handler reacts only to valueId, the id for a LiveData value change. It sets its
        // slot's bit: 0x1, 0x2, 0x4 and 0x8 for slots 0 to 3.
        if (fieldId == OffsetConstants.valueId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabCellsVisibility(ContentVisibilityMediator ViewModelTabCellsVisibility, int fieldId) {
        if (fieldId == OffsetConstants.valueId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateErrorState(LiveData UiStateErrorState, int fieldId) {
        if (fieldId == OffsetConstants.valueId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateLoadingState(LiveData UiStateLoadingState, int fieldId) {
        if (fieldId == OffsetConstants.valueId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListState(@Nullable ErrorPresentation ListState) {
        // Bit 0x10 gates only errorLayout.setContentModel, which also runs on full invalidation
        // (mask 0x50).
        this.mListState = ListState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(OffsetConstants.errorPresentationId);
        super.requestRebind();
    }
    public void setTabViewModel(@Nullable DrawTypeViewModel ViewModel) {
        // Bit 0x20 re-reads every LiveData and re-registers all four slots against the new view
        // model. It also passes the view model to both included layouts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(OffsetConstants.viewModelId);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (OffsetConstants.errorPresentationId == variableId) {
            // Returns false for any other id, so the caller knows this layout has no such
            // variable.
            setListState((ErrorPresentation) variable);
            return true;
        }
        if (OffsetConstants.viewModelId == variableId) {
            setTabViewModel((DrawTypeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps a change made during binding as a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorPresentation listState = mListState;
        DrawTypeViewModel viewModel = mViewModel;
        // The locals default to null or false, so a missing view model or LiveData binds as false.
        ScreenStateViewModel uiState = null;
        LiveData viewModelStateHolderLoading = null;
        Boolean viewModelStateHolderLoadingGetValue = null;
        boolean viewModelStateHolderLoadingGetValueUnboxed = false;
        LiveData viewModelStateHolderReady = null;
        Boolean viewModelStateHolderReadyGetValue = null;
        boolean viewModelStateHolderReadyGetValueUnboxed = false;
        LiveData viewModelLoading = null;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueUnboxed = false;
        LiveData viewModelTabCellsVisibility = null;
        Boolean viewModelTabCellsVisibilityGetValue = null;
        boolean viewModelTabCellsVisibilityGetValueUnboxed = false;

        // 0x6f is every bit except the list state bit 0x10, which needs no LiveData read.
        if ((dirtyFlags & 0x6fL) != 0) {
            // uiState is read only for loading (0x4), ready (0x8), a view model change or full
            // invalidation.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiState
                        uiState = viewModel.getUiState();
                    }
                    // Example: uiState.loading changes and sets bit 0x4. 0x4 passes 0x6f, 0x6c and
                    // 0x64 but not 0x68, so only loading is re-read and only the progress bar is
                    // written.
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (uiState != null) {
                                // read viewModel.uiState.loading
                                viewModelStateHolderLoading = uiState.getLoading();
                            }
                            // Registering in slot 2 replaces the LiveData observed before, or
                            // clears the slot when null, so an old uiState stops driving the view.
                            updateLiveDataRegistration(2, viewModelStateHolderLoading);

                            if (viewModelStateHolderLoading != null) {
                                // read viewModel.uiState.loading.getValue()
                                viewModelStateHolderLoadingGetValue = (Boolean) viewModelStateHolderLoading.getValue();
                            }

                            // read viewModel.uiState.loading.getValue().booleanValue()
                            viewModelStateHolderLoadingGetValueUnboxed = safeUnbox(viewModelStateHolderLoadingGetValue);
                    }
                    if ((dirtyFlags & 0x68L) != 0) {

                            if (uiState != null) {
                                // read viewModel.uiState.ready
                                viewModelStateHolderReady = uiState.getReady();
                            }
                            // Slot 3 is updated the same way for uiState.ready.
                            updateLiveDataRegistration(3, viewModelStateHolderReady);

                            if (viewModelStateHolderReady != null) {
                                // read viewModel.uiState.ready.getValue()
                                viewModelStateHolderReadyGetValue = (Boolean) viewModelStateHolderReady.getValue();
                            }

                            // read viewModel.uiState.ready.getValue().booleanValue()
                            viewModelStateHolderReadyGetValueUnboxed = safeUnbox(viewModelStateHolderReadyGetValue);
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Slot 0 observes viewModel.loading itself, separate from uiState.loading in
                    // slot 2.
                    updateLiveDataRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
                    }

                    // read viewModel.loading.getValue().booleanValue()
                    viewModelLoadingGetValueUnboxed = safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawTypeCombiner
                        viewModelTabCellsVisibility = viewModel.getDrawTypeCombiner();
                    }
                    // The drawTypeCombiner value is cast to Boolean, so it must hold a Boolean or
                    // null. Null becomes false through safeUnbox.
                    updateLiveDataRegistration(1, viewModelTabCellsVisibility);

                    if (viewModelTabCellsVisibility != null) {
                        // read viewModel.drawTypeCombiner.getValue()
                        viewModelTabCellsVisibilityGetValue = (Boolean) viewModelTabCellsVisibility.getValue();
                    }

                    // read viewModel.drawTypeCombiner.getValue().booleanValue()
                    viewModelTabCellsVisibilityGetValueUnboxed = safeUnbox(viewModelTabCellsVisibilityGetValue);
            }
        }
        // The retry button's enabled state follows viewModel.loading. A true value enables it,
        // while false or null disables it.
        if ((dirtyFlags & 0x61L) != 0) {
            this.retryButton.setEnabled(viewModelLoadingGetValueUnboxed);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
        }
        // The retry button's visibility follows uiState.ready.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapter.setVisible(this.retryButton, viewModelStateHolderReadyGetValueUnboxed);
        }
        // Mask 0x60 is a view model change or full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {
            this.errorLayout.setViewModel(viewModel);
            this.loadingOverlay.setModel(viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.errorLayout.setContentModel(listState);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Progress bar visibility follows uiState.loading.
            ViewBindingAdapter.setVisible(this.progressBar, viewModelStateHolderLoadingGetValueUnboxed);
        }
        // Tab layout visibility follows drawTypeCombiner through the same setVisible adapter.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setVisible(this.tabLayout, viewModelTabCellsVisibilityGetValueUnboxed);
        }
        // Running the included bindings last lets them bind the values handed down above in this
        // same pass.
        executeBindingsOn(this.errorLayout);
        executeBindingsOn(this.loadingOverlay);
    }
    // callback impl
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DrawTypeViewModel viewModel = mViewModel;

        // mViewModel is read once into a local, so a view model cleared on another thread after
        // the check cannot lead to a call on null. With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.confirmTicket();
        }
    }

}
