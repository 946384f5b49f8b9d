/*
 * Binds a screen where a TicketBoardViewModel's state holder drives a progress bar and a recycler
 * view. Two included layouts receive the view model and an ErrorPresentation. Setters record a
 * dirty bit and request a rebind, and LiveData changes reach onFieldChange through the two
 * registered slots and record their own bits. executeBindings takes the bits and reads only the
 * chain a bit needs. It re-registers the LiveData it read, writes the affected views, then passes
 * variables into the included bindings and runs them in the same pass.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.holder.TicketBoardViewModel;
import app.includes.ListItemBinding;
import app.includes.ProgressOverlayBinding;
import app.res2.LayoutIds;
import app.resources.OffsetConstants;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;

/**
 * Binds a root ConstraintLayout holding a recycler view, a progress bar and two included layouts.
 * Dirty bits: 0x1 slot 0 (stateHolder.loading), 0x2 slot 1 (stateHolder.ready), 0x4 adapter, 0x8
 * view model, 0x10 full invalidation.
 */
public class RecyclerLoadingBinding extends BaseProgressRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both included layouts sit under the root (index 0) and take binding slots 3 and 4. That
        // gives five entries in all, with the views at 0 to 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"merge_error_layout", "merge_transparent_loading_overlay"}
            , new int[] {3, 4}
            , new int[] {LayoutIds.mergeErrorLayout, LayoutIds.mergeTransparentLoadingOverlay});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ListItemBinding errorLayout;
    @NonNull
    private final ProgressOverlayBinding loadingOverlay;

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public RecyclerLoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for stateHolder.loading and 1 for stateHolder.ready. The
        // onFieldChange cases must use the same numbers.
        super(bindingComponent, root, 2
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[3];
        // setContainedBinding makes the included binding's rebind requests go through this
        // binding.
        setContainedBinding(this.errorLayout);
        this.loadingOverlay = (ProgressOverlayBinding) bindings[4];
        setContainedBinding(this.loadingOverlay);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation is bit 0x10, which every mask in executeBindings includes. One
            // pass therefore rewrites every view and re-registers both slots.
            mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so their own views are rebuilt when
        // executeBindingsOn runs them.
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
        // is what runs it.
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
        // The owner is forwarded so LiveData in the included layouts is observed under the same
        // lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 leads to bit 0x1 and slot 1 to bit 0x2; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiStateErrorState((LiveData) object, fieldId);
            case 1 :
                return onChangeUiStateLoadingState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiStateErrorState(LiveData UiStateErrorState, int fieldId) {
        // Only a value change, signalled with valueId, marks the slot dirty. Other field ids
        // return false, so no rebind follows.
        if (fieldId == OffsetConstants.valueId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiStateLoadingState(LiveData UiStateLoadingState, int fieldId) {
        if (fieldId == OffsetConstants.valueId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable ErrorPresentation Adapter) {
        // This is the setter for the errorPresentationId variable. Bit 0x4 gates only the hand-off
        // to errorLayout.setContentModel.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(OffsetConstants.errorPresentationId);
        super.requestRebind();
    }
    public void setViewModel(@Nullable TicketBoardViewModel ViewModel) {
        // Bit 0x8 re-reads the whole state-holder chain and re-registers both slots, since a new
        // view model brings new LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(OffsetConstants.viewModelId);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (OffsetConstants.errorPresentationId == variableId) {
            // Unknown ids return false, which tells the caller the variable is not part of this
            // layout.
            setAdapter((ErrorPresentation) variable);
            return true;
        }
        if (OffsetConstants.viewModelId == variableId) {
            setViewModel((TicketBoardViewModel) variable);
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
        ErrorPresentation adapter = this.adapter;
        TicketBoardViewModel viewModel = this.viewModel;
        ScreenStateViewModel viewModelStateHolder = null;
        LiveData viewModelStateHolderLoading = null;
        Boolean viewModelStateHolderLoadingGetValue = null;
        boolean viewModelStateHolderLoadingGetValueUnboxed = false;
        LiveData viewModelStateHolderReady = null;
        Boolean viewModelStateHolderReadyGetValue = null;
        boolean viewModelStateHolderReadyGetValueUnboxed = false;

        // 0x1b covers loading, ready, view model and full invalidation; stateHolder is read only
        // then.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateHolder
                    viewModelStateHolder = viewModel.getStateHolder();
                }
                // Example: the loading LiveData posts a value and bit 0x1 is set. 0x1 passes 0x1b
                // and 0x19, so loading is re-read and re-registered. It fails 0x1a, so the
                // recycler view is left alone.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelStateHolder != null) {
                            // read viewModel.stateHolder.loading
                            viewModelStateHolderLoading = viewModelStateHolder.getLoading();
                        }
                        // Registering the freshly read LiveData, or null when the chain breaks,
                        // replaces whatever slot 0 observed before. A swapped view model then
                        // stops driving this view.
                        updateLiveDataRegistration(0, viewModelStateHolderLoading);

                        if (viewModelStateHolderLoading != null) {
                            // read viewModel.stateHolder.loading.getValue()
                            viewModelStateHolderLoadingGetValue = (Boolean) viewModelStateHolderLoading.getValue();
                        }

                        // read viewModel.stateHolder.loading.getValue().booleanValue()
                        viewModelStateHolderLoadingGetValueUnboxed = safeUnbox(viewModelStateHolderLoadingGetValue);
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelStateHolder != null) {
                            // read viewModel.stateHolder.ready
                            viewModelStateHolderReady = viewModelStateHolder.getReady();
                        }
                        // Slot 1 is updated the same way with the ready LiveData.
                        updateLiveDataRegistration(1, viewModelStateHolderReady);

                        if (viewModelStateHolderReady != null) {
                            // read viewModel.stateHolder.ready.getValue()
                            viewModelStateHolderReadyGetValue = (Boolean) viewModelStateHolderReady.getValue();
                        }

                        // read viewModel.stateHolder.ready.getValue().booleanValue()
                        viewModelStateHolderReadyGetValueUnboxed = safeUnbox(viewModelStateHolderReadyGetValue);
                }
        }
        // The included layouts get the view model only on a view model change or full invalidation
        // (0x18).
        if ((dirtyFlags & 0x18L) != 0) {
            this.errorLayout.setViewModel(viewModel);
            this.loadingOverlay.setModel(viewModel);
        }
        // Mask 0x14 is an adapter change or full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {
            this.errorLayout.setContentModel(adapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Progress bar visibility follows stateHolder.loading. It gets false when the view
            // model, the state holder or the value is null.
            ViewBindingAdapter.setVisible(this.progressBar, viewModelStateHolderLoadingGetValueUnboxed);
        }
        // Recycler visibility follows stateHolder.ready. It is false when anything in the chain or
        // the value is null, because safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setVisible(this.recyclerView, viewModelStateHolderReadyGetValueUnboxed);
        }
        // Running the included bindings last lets them bind the values handed down just above in
        // this same pass.
        executeBindingsOn(this.errorLayout);
        executeBindingsOn(this.loadingOverlay);
    }

}
