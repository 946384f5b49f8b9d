/*
 * Drives a list panel from a CylalixViewModel presenter and an ErrorPresentation. It observes four
 * LiveData values from the presenter and derives the visibility of a group, a progress bar and the
 * RecyclerView. It also sends primary-button taps to the presenter's onBackPressed and forwards
 * both variables to an included error layout. Setters and LiveData callbacks only OR bits into
 * dirtyFlags under the object lock and request a rebind. executeBindings later snapshots the bits,
 * re-reads only what they touch and re-registers the LiveData slots. It then applies the results
 * and runs the included binding in the same pass.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding3.ViewBindingAdapter;
import app.ui.tap.ItemTapListener;
import app.includes.ListItemBinding;
import app.itemlist.CylalixViewModel;
import app.res2.LayoutIds;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;

/**
 * Binds the list panel to a CylalixViewModel and an ErrorPresentation. Dirty bits: 0x1 empty,
 * 0x2 filteredItems, 0x4 ready, 0x8 loading, 0x10 presenter, 0x20 view model, 0x40 full rebind. 0x80
 * and 0x100 mark the empty and non-empty list branches chosen during executeBindings.
 */
public class ListPanelBinding extends AbstractListPanelBinding  implements ItemTapListener.ItemTapCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // The size of 9 matches the nine binding slots. The include sits inside slot 0, the root
        // layout, and its binding lands in slot 5 as the error layout.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, 
            new String[] {"merge_error_layout"},
            new int[] {5},
            new int[] {LayoutIds.merge_error_layout});
        // The icon, title and subtitle are located by id into slots 6, 7 and 8; the remaining
        // slots come from tagged views.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(ViewIds.listIcon, 6);
        viewIds.put(ViewIds.listTitle, 7);
        viewIds.put(ViewIds.listSubtitle, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included error layout. This binding sets its variables, invalidates it and
     * checks it for pending work. It also runs the child's bindings at the end of each
     * executeBindings.
     */
    @NonNull
    private final ListItemBinding errorLayout;
    // callbacks
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    // variables
    private long dirtyFlags = -1L;
    public ListPanelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are, in order: root layout, RecyclerView, button, group, progress bar,
        // included error layout, icon, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private ListPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 4 reserves LiveData slots 0 to 3 for updateLiveDataRegistration.
        // The array is unpacked in superclass parameter order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.buttonPrimary.setTag(null);
        this.groupView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[5];
        // Makes this binding the container of the error layout, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.errorLayout);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemTapListener(this, 1);
        // The listener passes source id 1 back to onItemTap. It is attached to the button only on
        // a full rebind (0x40), which invalidateAll sets here.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is needed, because every view mask in executeBindings
                // includes 0x40. The ready read is reached through 0x100, which the items branch
                // sets.
                dirtyFlags = 0x40L;
        }
        // The child keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the included layout counts as pending here, matching the
        // executeBindingsOn call at the end of executeBindings.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations: 0 empty, 1 filteredItems, 2 ready, 3 loading. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onItemsChanged((androidx.lifecycle.MutableLiveData<? extends java.util.List<?>>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onHasMoreChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerPresenterLoadingFirstPage, int fieldId) {
        // Only whole-value notifications (BindingVariables.ALL) mark a slot dirty; any other field
        // id is ignored and reported as no change.
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // 0x1 falls under 0x51 only, so an empty change refreshes just the group's
                    // visibility.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.LiveData<? extends java.util.List<?>> viewControllerPresenterFilteredItems, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // 0x2 falls under 0x56, which re-reads the list and recomputes the
                    // RecyclerView's visibility.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerPresenterCurrentPage, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // 0x4 also falls under 0x56, so a ready change re-reads the list first, and
                    // ready is then read only if the list has items.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasMoreChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerPresenterHasMorePages, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    // 0x8 falls under 0x58, so a loading change touches only the progress bar.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe its own LiveData against the same
        // lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // PRESENTER and VIEW_MODEL are the only accepted ids. A value of the wrong type fails the
        // cast, and any other id returns false without storing anything.
        if (BindingVariables.PRESENTER == variableId) {
            setListPresenter((CylalixViewModel) variable);
        }
        else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((ErrorPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ErrorPresentation ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is outside 0x5f and reaches only the 0x60 branch. A new ErrorPresentation is
            // therefore handed to the error layout's content model without re-reading any
            // LiveData.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }
    public void setListPresenter(@Nullable CylalixViewModel ListPresenter) {
        this.mPresenter = ListPresenter;
        synchronized(this) {
            // 0x10 lies in every presenter-dependent mask (0x5f, 0x59, 0x56 and 0x50), so swapping
            // presenters re-reads and re-registers each LiveData it uses. Ready is still read only
            // when the list has items.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.PRESENTER);
        super.requestRebind();
    }

    /**
     * Called by the primary button's listener with source id 1. The id is not consulted, and with
     * no presenter set the tap does nothing.
     */
    @Override
    public final void onItemTap(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CylalixViewModel viewModel = mPresenter;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; setters and LiveData callbacks that run during the
        // pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works with one presenter and
        // one ErrorPresentation.
        CylalixViewModel viewControllerPresenter = mPresenter;
        ErrorPresentation viewModel = mViewModel;
        // viewControllerPresenter.getResultChannel()
        ScreenStateViewModel viewControllerPresenterResultChannel = null;
        // viewControllerPresenterResultChannel.getEmpty()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerPresenterResultChannelEmpty = null;
        java.lang.Boolean viewControllerPresenterResultChannelEmptyGetValue = null;
        boolean viewControllerPresenterResultChannelEmptyValue = false;
        // viewControllerPresenterResultChannel.getLoading()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerPresenterResultChannelLoading = null;
        java.lang.Boolean viewControllerPresenterResultChannelLoadingGetValue = null;
        boolean viewControllerPresenterResultChannelLoadingValue = false;
        // viewControllerPresenterResultChannel.getReady()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewControllerPresenterResultChannelReady = null;
        java.lang.Boolean viewControllerPresenterResultChannelReadyGetValue = null;
        boolean viewControllerPresenterResultChannelReadyValue = false;
        // viewControllerPresenter.getFilteredItems()
        androidx.lifecycle.LiveData<? extends java.util.List<?>> viewControllerPresenterFilteredItems = null;
        java.util.List<?> viewControllerPresenterFilteredItemsGetValue = null;
        // This defaults to false, so a null presenter, a null LiveData or a null list value all
        // count as not empty.
        boolean viewControllerPresenterFilteredItemsEmpty = false;
        // !viewControllerPresenterFilteredItemsEmpty
        boolean viewControllerPresenterFilteredItemsNotEmpty = false;
        // viewControllerPresenterFilteredItemsNotEmpty ? viewControllerPresenterResultChannelReadyValue : false
        boolean viewControllerPresenterFilteredItemsNotEmptyReadyValue = false;

        // 0x5f is the union of every bit that needs a LiveData read: the four value bits, the
        // presenter bit and full rebind. A change only to the ErrorPresentation (0x20) skips all
        // reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // resultChannel is fetched once for both the empty (0x51) and loading (0x58) reads.
            if ((dirtyFlags & 0x59L) != 0) {

                    if (viewControllerPresenter != null) {
                        // read viewModel.resultChannel
                        viewControllerPresenterResultChannel = viewControllerPresenter.getResultChannel();
                    }


                    if ((dirtyFlags & 0x51L) != 0) {

                            if (viewControllerPresenterResultChannel != null) {
                                // read viewModel.resultChannel.empty
                                viewControllerPresenterResultChannelEmpty = viewControllerPresenterResultChannel.getEmpty();
                            }
                            // Registering slot 0 before reading attaches the observer to the
                            // current empty LiveData. When that LiveData is null, the slot's
                            // observer is removed and the value unboxes to false.
                            updateLiveDataRegistration(0, viewControllerPresenterResultChannelEmpty);


                            if (viewControllerPresenterResultChannelEmpty != null) {
                                // read viewModel.resultChannel.empty.getValue()
                                viewControllerPresenterResultChannelEmptyGetValue = viewControllerPresenterResultChannelEmpty.getValue();
                            }

                            // read safeUnbox(viewModel.resultChannel.empty.getValue())
                            viewControllerPresenterResultChannelEmptyValue = safeUnbox(viewControllerPresenterResultChannelEmptyGetValue);
                    }
                    if ((dirtyFlags & 0x58L) != 0) {

                            if (viewControllerPresenterResultChannel != null) {
                                // read viewModel.resultChannel.loading
                                viewControllerPresenterResultChannelLoading = viewControllerPresenterResultChannel.getLoading();
                            }
                            // Slot 3 tracks loading, so later emissions arrive at onHasMoreChanged
                            // and set 0x8.
                            updateLiveDataRegistration(3, viewControllerPresenterResultChannelLoading);


                            if (viewControllerPresenterResultChannelLoading != null) {
                                // read viewModel.resultChannel.loading.getValue()
                                viewControllerPresenterResultChannelLoadingGetValue = viewControllerPresenterResultChannelLoading.getValue();
                            }

                            // read safeUnbox(viewModel.resultChannel.loading.getValue())
                            viewControllerPresenterResultChannelLoadingValue = safeUnbox(viewControllerPresenterResultChannelLoadingGetValue);
                    }
            }
            // 0x56 covers both a new list (0x2) and a ready change (0x4), because the
            // RecyclerView's value combines the two; the list is re-read for either.
            if ((dirtyFlags & 0x56L) != 0) {

                    if (viewControllerPresenter != null) {
                        // read viewModel.filteredItems
                        viewControllerPresenterFilteredItems = viewControllerPresenter.getFilteredItems();
                    }
                    // Slot 1 observes the filtered items, and its emissions arrive at
                    // onItemsChanged.
                    updateLiveDataRegistration(1, viewControllerPresenterFilteredItems);


                    if (viewControllerPresenterFilteredItems != null) {
                        // read viewModel.filteredItems.getValue()
                        viewControllerPresenterFilteredItemsGetValue = viewControllerPresenterFilteredItems.getValue();
                    }


                    // A null list value skips isEmpty, so it is treated as non-empty and the ready
                    // state decides.
                    if (viewControllerPresenterFilteredItemsGetValue != null) {
                        // read viewModel.filteredItems.getValue().isEmpty()
                        viewControllerPresenterFilteredItemsEmpty = viewControllerPresenterFilteredItemsGetValue.isEmpty();
                    }

                    // read !viewModel.filteredItems.getValue().isEmpty()
                    viewControllerPresenterFilteredItemsNotEmpty = !viewControllerPresenterFilteredItemsEmpty;

                    // the ready state is only read while the list has items
                    if (viewControllerPresenterFilteredItemsNotEmpty) {
                            // 0x100 exists only in the local snapshot, never in the field, and
                            // routes this pass to the ready read below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            // With an empty list, ready's value stays false, and the slot 2
                            // registration is left as it was.
                            dirtyFlags |= 0x80L;
                    }
            }
        }

        // This runs only when the items branch above found a non-empty list, so it needs one of
        // the 0x56 bits in the same pass.
        if ((dirtyFlags & 0x100L) != 0) {

                // resultChannel is fetched again here because the earlier fetch happens only under
                // 0x59. A pure ready or items change (0x4 or 0x2) does not hit that mask.
                if (viewControllerPresenter != null) {
                    // read viewModel.resultChannel
                    viewControllerPresenterResultChannel = viewControllerPresenter.getResultChannel();
                }
                if (viewControllerPresenterResultChannel != null) {
                    // read viewModel.resultChannel.ready
                    viewControllerPresenterResultChannelReady = viewControllerPresenterResultChannel.getReady();
                }
                // Slot 2 follows ready, and its emissions arrive at onCountChanged and set 0x4.
                updateLiveDataRegistration(2, viewControllerPresenterResultChannelReady);


                if (viewControllerPresenterResultChannelReady != null) {
                    // read viewModel.resultChannel.ready.getValue()
                    viewControllerPresenterResultChannelReadyGetValue = viewControllerPresenterResultChannelReady.getValue();
                }

                // read safeUnbox(viewModel.resultChannel.ready.getValue())
                viewControllerPresenterResultChannelReadyValue = safeUnbox(viewControllerPresenterResultChannelReadyGetValue);
        }

        if ((dirtyFlags & 0x56L) != 0) {
                // Example: three items with ready true give true. An empty list gives false
                // whatever ready holds. Three items with ready still null give false after
                // safeUnbox.
                viewControllerPresenterFilteredItemsNotEmptyReadyValue = ((viewControllerPresenterFilteredItemsNotEmpty) ? (viewControllerPresenterResultChannelReadyValue) : (false));
        }

        // The click listener needs attaching only once, so it is set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonPrimary.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The group's visibility follows resultChannel.empty directly.
            ViewBindingAdapter.setVisible(this.groupView, viewControllerPresenterResultChannelEmptyValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The included layout receives the presenter itself as its view model and the
            // ErrorPresentation as its content model. Each is set only when its own bit or a full
            // rebind is present.
            this.errorLayout.setViewModel(viewControllerPresenter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.errorLayout.setContentModel(viewModel);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, viewControllerPresenterResultChannelLoadingValue);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            // Uses the combined value computed under the same 0x56 mask.
            ViewBindingAdapter.setVisible(this.recyclerView, viewControllerPresenterFilteredItemsNotEmptyReadyValue);
        }
        // The child runs last, after setViewModel and setContentModel above, so it binds the
        // values set in this same pass.
        executeBindingsOn(errorLayout);
    }
}
