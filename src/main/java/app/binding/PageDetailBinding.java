/*
 * Binds a scrolling page for a TicketFlowViewModel. Three buttons and the item list follow one
 * ready value from the view model's state holder, the progress bar follows its loading value, and
 * the view model and state go to included error and loading-overlay layouts. Setters and LiveData
 * callbacks set bits and request a rebind; executeBindings takes the bits, re-reads only the
 * LiveData that are hit and updates only the matching views. Each button gets a listener with its
 * own source id, and onItemClick maps id 1 to showSummary, 2 to saveGroup and 3 to requestClose.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.brilero.TicketFlowViewModel;
import app.binding3.ViewBindingAdapter;
import app.click.PositionClickListener;
import app.includes.ListItemBinding;
import app.includes.ProgressOverlayBinding;
import app.navigation3.LayoutOffsets;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;

/**
 * Binds a scrolling detail page whose three buttons and item list follow one ready value, with
 * included error and loading layouts. Dirty bits: 0x1 loading LiveData (slot 0), 0x2 ready LiveData
 * (slot 1), 0x4 state, 0x8 view model, 0x10 full rebind.
 */
public class PageDetailBinding extends FooterBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Both included layouts sit under the ConstraintLayout at index 1, in binding slots 7 and 8;
     * no views are found by id, so SPARSE_VIEWS is null.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEWS;
    private final ListItemBinding errorLayout;
    private final NestedScrollView mboundView0;
    private final ConstraintLayout mboundView1;
    private final ProgressOverlayBinding overlayLayout;
    /**
     * The constructor's invalidateAll replaces this with the full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Three listeners, one per button; each field's suffix is the source id it was created with.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener2;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"merge_error_layout", "merge_transparent_loading_overlay"},
                new int[]{7, 8}, new int[]{LayoutIds.mergeErrorLayout,
                        LayoutIds.mergeTransparentLoadingOverlay});
        SPARSE_VIEWS = null;
    }

    public PageDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEWS));
    }

    private PageDetailBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 2 passed up is the number of LiveData slots: 0 loading, 1 ready.
        super(bindingComponent, root, 2, (Button) bindings[3],
                (Button) bindings[5], (Button) bindings[4],
                (ProgressBar) bindings[6], (RecyclerView) bindings[2]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[7];
        setContainedBinding(this.errorLayout);
        this.overlayLayout = (ProgressOverlayBinding) bindings[8];
        setContainedBinding(this.overlayLayout);
        this.progressBar.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 match the cases in onItemClick; executeBindings decides which
        // button gets which listener.
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Slot 1 (ready) marks bit 0x2, and only for notifications carrying LayoutOffsets.all.
     */
    private boolean onChangeReadyLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (loading) marks bit 0x1 under the same rule.
     */
    private boolean onChangeErrorLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Pending if this binding or either included layout has unapplied work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.overlayLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone runs every section because every mask below includes it.
            mDirtyFlags = 0x10L;
        }
        // The included layouts keep their own flags, so each one is invalidated too.
        this.errorLayout.invalidateAll();
        this.overlayLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots must match the updateLiveDataRegistration calls below: 0 loading, 1 ready.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLiveData((LiveData<?>) object, fieldId);
            case 1:
                return onChangeReadyLiveData((LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        // Both included layouts follow the same lifecycle owner.
        overlayLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than state or viewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (LayoutOffsets.state == variableId) {
            setState((ErrorPresentation) variable);
        } else if (LayoutOffsets.viewModel == variableId) {
            setViewModel((TicketFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(ErrorPresentation State) {
        // Bit 0x4 reaches only the error layout's content model, through mask 0x14.
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(LayoutOffsets.state);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in every mask that reads the state holder and in 0x18, so a new view model
     * reloads both LiveData and rebinds both included layouts.
     */
    public void setViewModel(TicketFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(LayoutOffsets.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View sourceView) {
        // An unknown id matches no case, and a null view model makes each case do nothing.
        switch (sourceId) {
            case 1: {
                TicketFlowViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showSummary();
                }
                break;
            }
            case 2: {
                TicketFlowViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveGroup();
                }
                break;
            }
            case 3: {
                TicketFlowViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestClose();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits together under the lock, so later changes wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorPresentation stateValue = state;
        TicketFlowViewModel viewModel = this.viewModel;
        // Starts false because it is assigned only in the 0x1a branch and read only under that
        // mask.
        boolean screenStateViewModelReadyValue = false;
        boolean screenStateViewModelLoadingValue;

        // Each dirty bit marks a changed variable or observed LiveData.
        if ((dirtyFlags & 0x1bL) != 0) {
            // The outer 0x1b is 0x10, 0x8, 0x2 and 0x1 and leaves out the state bit, so a
            // state-only change fetches nothing.
            ScreenStateViewModel viewModelMessagesValue;
            if (viewModel != null) {
                viewModelMessagesValue = viewModel.getMessages();
            } else {
                viewModelMessagesValue = null;
            }
            // 0x19 is 0x10, 0x8 and 0x1. Example: with only loading fired, the bits are 0x1 and
            // 0x1a fails, so ready stays unread and only the progress bar is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelMessagesLoadingValue;
                if (viewModelMessagesValue != null) {
                    viewModelMessagesLoadingValue = viewModelMessagesValue.getLoading();
                } else {
                    viewModelMessagesLoadingValue = null;
                }
                // Re-registering each pass makes slot 0 follow whatever LiveData the current state
                // holder returns; null clears it.
                updateLiveDataRegistration(0, viewModelMessagesLoadingValue);
                // safeUnbox turns a null LiveData or a null value into false.
                screenStateViewModelLoadingValue = ViewDataBinding.safeUnbox(
                        viewModelMessagesLoadingValue != null ? viewModelMessagesLoadingValue.getValue() : null);
            } else {
                screenStateViewModelLoadingValue = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelMessagesReadyValue;
                if (viewModelMessagesValue != null) {
                    viewModelMessagesReadyValue = viewModelMessagesValue.getReady();
                } else {
                    viewModelMessagesReadyValue = null;
                }
                updateLiveDataRegistration(1, viewModelMessagesReadyValue);
                screenStateViewModelReadyValue = ViewDataBinding.safeUnbox(
                        viewModelMessagesReadyValue != null ? viewModelMessagesReadyValue.getValue() : null);
            }
        } else {
            screenStateViewModelLoadingValue = false;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind. firstButton gets source id 1 (showSummary), secondButton
            // id 3 (requestClose) and thirdButton id 2 (saveGroup).
            this.firstButton.setOnClickListener(clickListener1);
            this.secondButton.setOnClickListener(clickListener3);
            this.thirdButton.setOnClickListener(clickListener2);
        }
        // All three buttons and the list show or hide together on the ready value.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setVisible(this.firstButton, screenStateViewModelReadyValue);
            ViewBindingAdapter.setVisible(this.secondButton, screenStateViewModelReadyValue);
            ViewBindingAdapter.setVisible(this.thirdButton, screenStateViewModelReadyValue);
            ViewBindingAdapter.setVisible(this.itemList, screenStateViewModelReadyValue);
        }
        // 0x18 is a view model change or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.errorLayout.setViewModel(viewModel);
            this.overlayLayout.setModel(viewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.errorLayout.setContentModel(stateValue);
        }
        // Same mask as the loading read, so the default false is never applied.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, screenStateViewModelLoadingValue);
        }
        // Runs the included layouts' pending work after their variables were set above.
        executeBindingsOn(errorLayout);
        executeBindingsOn(overlayLayout);
    }
}
