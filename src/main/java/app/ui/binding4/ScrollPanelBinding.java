/*
 * Drives a scrolling panel from an ObreVexViewModel and an ErrorPresentation. Two buttons follow
 * the boards and summary LiveData. A progress bar and the RecyclerView follow the presenter's
 * UI-state loading and ready values. An included error layout receives both variables. Button taps
 * come back through onItemTap with source ids 1 and 2 and become presenter calls. Setters and
 * LiveData callbacks only set dirty bits and request a rebind. executeBindings snapshots the bits,
 * re-reads and re-registers what they cover, updates the views and then runs the included layout.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding3.ViewBindingAdapter;
import app.board.items.VisibilityMediator;
import app.ui.tap.ItemTapListener;
import app.includes.ListItemBinding;
import app.res2.LayoutIds;
import app.resources3.BindingVariables;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.obrevex.ObreVexViewModel;

/**
 * Binds a scrolling panel (two buttons, a list, a progress bar and an included error layout) to an
 * ErrorPresentation and a ObreVexViewModel. Dirty bits: 0x1 boards, 0x2 uiState.loading, 0x4
 * uiState.ready, 0x8 summary, 0x10 view model, 0x20 presenter, 0x40 full rebind.
 */
public class ScrollPanelBinding extends ListSectionBinding  implements ItemTapListener.ItemTapCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // The size of 7 matches the seven binding slots. The include belongs to slot 1, the inner
        // ConstraintLayout, rather than to the scroll view at slot 0, and its binding fills slot
        // 6.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, 
            new String[] {"merge_error_layout"},
            new int[] {6},
            new int[] {LayoutIds.merge_error_layout});
        // With no viewIds, every view, including the RecyclerView and the progress bar, is located
        // by tag.
        viewIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Included error layout; this binding sets its presenter and content variables and runs its
     * bindings at the end of each pass.
     */
    @NonNull
    private final ListItemBinding errorLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Source id 1 (this listener) goes to the primary button and triggers shareDetail. Source id 2
     * goes to the secondary button and triggers openExternalWins.
     */
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    private long dirtyFlags = -1L;
    public ScrollPanelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: 0 scroll view, 1 root layout, 2 RecyclerView, 3 primary button, 4
        // secondary button, 5 progress bar and 6 error layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private ScrollPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 4 matches slots 0 to 3 used by updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[6];
        // The error layout becomes a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.errorLayout);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new ItemTapListener(this, 2);
        this.firstClickListener = new ItemTapListener(this, 1);
        // The listeners are created before invalidateAll, because the pass it schedules attaches
        // them under the 0x40 bit.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this one bit refreshes every
                // view; the child is invalidated separately.
                dirtyFlags = 0x40L;
        }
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
        // Pending child bindings count as pending here, since executeBindingsOn runs them in this
        // binding's pass.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls: 0 boards, 1 uiState.loading, 2
        // uiState.ready, 3 summary. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onContentVisibleChanged((VisibilityMediator) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onProgressChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTaskStateChanged((VisibilityMediator) object, fieldId);
        }
        return false;
    }
    private boolean onContentVisibleChanged(VisibilityMediator ContentModel, int fieldId) {
        // Only whole-value notifications (BindingVariables.ALL) mark a slot dirty; any other field
        // id returns false.
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // Among the view updates, 0x1 falls only under 0x61, so a boards change
                    // refreshes just the primary button.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonSecondText, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // 0x2 reaches 0x66 and 0x62. uiState is fetched again, but only the loading
                    // value and the progress bar are refreshed, because 0x64 excludes this bit.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // 0x4 refreshes ready and the RecyclerView through 0x64.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTaskStateChanged(VisibilityMediator viewModelTaskState, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // 0x8 refreshes summary and the secondary button through 0x68.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout needs the same owner to observe its LiveData.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only PRESENTER and VIEW_MODEL are handled. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (BindingVariables.PRESENTER == variableId) {
            setActionPresenter((ObreVexViewModel) variable);
        }
        else if (BindingVariables.VIEW_MODEL == variableId) {
            setAdapterModel((ErrorPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterModel(@Nullable ErrorPresentation ViewModel) {
        this.adapterModel = ViewModel;
        synchronized(this) {
            // The bits are swapped relative to ListPanelBinding: here 0x10 stands for the
            // ErrorPresentation. It reaches only the 0x50 branch, which sets the error layout's
            // content model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }
    public void setActionPresenter(@Nullable ObreVexViewModel ActionPresenter) {
        this.viewModel = ActionPresenter;
        synchronized(this) {
            // 0x20 lies in every presenter mask (0x6f, 0x66, 0x62, 0x64, 0x61, 0x68 and 0x60). A
            // new presenter therefore re-reads and re-registers all four LiveData values and is
            // passed to the error layout.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.PRESENTER);
        super.requestRebind();
    }

    /**
     * Example: a tap on the secondary button arrives with source id 2 and calls openExternalWins.
     * With no presenter set, either tap does nothing, and other ids fall through the switch.
     */
    @Override
    public final void onItemTap(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ObreVexViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openExternalWins();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareDetail();
                }
                break;
            }
        }
        return;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set during the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The names are crossed: the local viewModel holds the ErrorPresentation from
        // adapterModel, while viewControllerViewModel holds the ObreVexViewModel.
        ErrorPresentation viewModel = this.adapterModel;
        ObreVexViewModel viewControllerViewModel = this.viewModel;
        // viewModel.uiState
        ScreenStateViewModel viewControllerViewModelUiState = null;
        // viewModel.uiState.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerViewModelLoading = null;
        java.lang.Boolean viewControllerViewModelLoadingGetValue = null;
        // Each of the four values defaults to false, which is also what a null presenter, a null
        // LiveData or a null value yields after safeUnbox.
        boolean viewControllerViewModelLoadingValue = false;
        // viewModel.uiState.ready
        androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerViewModelReady = null;
        java.lang.Boolean viewControllerViewModelReadyGetValue = null;
        boolean viewControllerViewModelReadyValue = false;
        // viewModel.boards
        androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerViewModelBoards = null;
        java.lang.Boolean viewControllerViewModelBoardsGetValue = null;
        boolean viewControllerViewModelBoardsTrue = false;
        // viewModel.summary
        androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerViewModelSummary = null;
        java.lang.Boolean viewControllerViewModelSummaryGetValue = null;
        boolean viewControllerViewModelSummaryTrue = false;

        // 0x6f gathers every bit that needs a LiveData read, so a change only to the
        // ErrorPresentation (0x10) skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // uiState is fetched once and shared by the loading (0x62) and ready (0x64) reads.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewControllerViewModel != null) {
                        // read viewModel.uiState
                        viewControllerViewModelUiState = viewControllerViewModel.getUiStateHolder();
                    }


                    if ((dirtyFlags & 0x62L) != 0) {

                            if (viewControllerViewModelUiState != null) {
                                // read viewModel.uiState.loading
                                viewControllerViewModelLoading = viewControllerViewModelUiState.getLoading();
                            }
                            // Slot 1 now observes the current loading LiveData, and a null one
                            // removes the observer. Later emissions come back through
                            // onTextChanged.
                            updateLiveDataRegistration(1, viewControllerViewModelLoading);


                            if (viewControllerViewModelLoading != null) {
                                // read viewModel.uiState.loading.getValue()
                                viewControllerViewModelLoadingGetValue = viewControllerViewModelLoading.getValue();
                            }

                            // read safeUnbox(viewModel.uiState.loading.getValue())
                            viewControllerViewModelLoadingValue = safeUnbox(viewControllerViewModelLoadingGetValue);
                    }
                    if ((dirtyFlags & 0x64L) != 0) {

                            if (viewControllerViewModelUiState != null) {
                                // read viewModel.uiState.ready
                                viewControllerViewModelReady = viewControllerViewModelUiState.getReady();
                            }
                            // Slot 2 observes ready, and its emissions come back through
                            // onProgressChanged.
                            updateLiveDataRegistration(2, viewControllerViewModelReady);


                            if (viewControllerViewModelReady != null) {
                                // read viewModel.uiState.ready.getValue()
                                viewControllerViewModelReadyGetValue = viewControllerViewModelReady.getValue();
                            }

                            // read safeUnbox(viewModel.uiState.ready.getValue())
                            viewControllerViewModelReadyValue = safeUnbox(viewControllerViewModelReadyGetValue);
                    }
            }


            // 0x61 means boards changed, the presenter changed, or a full rebind was requested.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewControllerViewModel != null) {
                        // read viewModel.boards
                        viewControllerViewModelBoards = viewControllerViewModel.getBoardsFlow();
                    }
                    // Slot 0 observes boards, and its emissions reach onContentVisibleChanged.
                    updateLiveDataRegistration(0, viewControllerViewModelBoards);


                    if (viewControllerViewModelBoards != null) {
                        // read viewModel.boards.getValue()
                        viewControllerViewModelBoardsGetValue = viewControllerViewModelBoards.getValue();
                    }

                    // read safeUnbox(viewModel.boards.getValue())
                    viewControllerViewModelBoardsTrue = safeUnbox(viewControllerViewModelBoardsGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewControllerViewModel != null) {
                        // read viewModel.summary
                        viewControllerViewModelSummary = viewControllerViewModel.getSummaryFlow();
                    }
                    // Slot 3 observes summary, and its emissions reach onTaskStateChanged.
                    updateLiveDataRegistration(3, viewControllerViewModelSummary);


                    if (viewControllerViewModelSummary != null) {
                        // read viewModel.summary.getValue()
                        viewControllerViewModelSummaryGetValue = viewControllerViewModelSummary.getValue();
                    }

                    // read safeUnbox(viewModel.summary.getValue())
                    viewControllerViewModelSummaryTrue = safeUnbox(viewControllerViewModelSummaryGetValue);
            }
        }

        // Listeners are attached only on a full rebind. onItemTap reads the presenter at tap time,
        // so swapping presenters needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Example: boards emitting true sets 0x1, the pass re-reads boards, and the primary
            // button receives true; a null value gives false.
            ViewBindingAdapter.setVisible(this.primaryButton, viewControllerViewModelBoardsTrue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapter.setVisible(this.secondaryButton, viewControllerViewModelSummaryTrue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The presenter goes to the error layout as its view model, and the ErrorPresentation
            // goes to it as its content model just below.
            this.errorLayout.setViewModel(viewControllerViewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.errorLayout.setContentModel(viewModel);
        }
        // Progress bar visibility follows uiState.loading, and the recycler view follows
        // uiState.ready.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, viewControllerViewModelLoadingValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapter.setVisible(this.recyclerView, viewControllerViewModelReadyValue);
        }
        // The child runs last, after both of its variables were set above, so it binds them in
        // this same pass.
        executeBindingsOn(errorLayout);
    }
}
