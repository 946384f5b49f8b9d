/*
 * Sets the visibility of a page's views from the screen-state LiveData of a TicketListViewModel,
 * and passes the view model and item on to an included error layout. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step, re-reads only the values
 * whose masks are hit and updates only the matching views. A tap on the action button reaches
 * onItemClick, which asks the view model to refresh, and the included binding is invalidated,
 * given the lifecycle owner and executed alongside this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.click.PositionClickListener;
import app.includes.ListItemBinding;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;
import app.tickets.TicketListViewModel;

/**
 * Binds a page with an action button, content group, progress bar and list, each following its own
 * LiveData, plus an included error layout. Dirty bits: 0x1 empty (slot 0), 0x2 filter (slot 1),
 * 0x4 loading (slot 2), 0x8 ready (slot 3), 0x10 view model, 0x20 item, 0x40 full rebind.
 */
public class CardPageBinding extends BasePageBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Declares the one included layout under the root, placed at binding index 5 of the nine
     * slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps plain view ids to binding indices 6 to 8 so mapBindings can find the icon, title and
     * subtitle views.
     */
    private static final SparseIntArray SPARSE_VIEWS;
    private final ListItemBinding errorLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with only the
     * full-rebind bit 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener for the action button, created with source id 1.
     */
    private final View.OnClickListener clickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"merge_error_layout"},
                new int[]{5}, new int[]{LayoutIds.mergeErrorLayout});
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(ViewIds.icon, 6);
        SPARSE_VIEWS.put(ViewIds.title, 7);
        SPARSE_VIEWS.put(ViewIds.subtitle, 8);
    }

    public CardPageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns nine slots, including the included
        // binding, which the private constructor then unpacks.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEWS));
    }

    private CardPageBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Indices 1 to 4 are tagged views and 6 to 8 are the id-mapped ones; the 4 passed up is
        // the number of LiveData slots that onFieldChange routes.
        super(bindingComponent, root, 4, (Button) bindings[2],
                (Group) bindings[3], (ImageView) bindings[6],
                (ProgressBar) bindings[4], (RecyclerView) bindings[1],
                (TextView) bindings[8], (TextView) bindings[7]);
        // Clears the tag that mapBindings used to locate each bound view.
        this.actionButton.setTag(null);
        this.contentGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[5];
        // Registers the included error binding as a child of this one.
        setContainedBinding(this.errorLayout);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets every view and registers every
        // LiveData.
        invalidateAll();
    }

    /**
     * Slot 1 (filter): only notifications carrying LayoutOffsets.all mark bit 0x2; any other id
     * returns false and triggers no rebind.
     */
    private boolean onChangeRetryLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (ready) sets bit 0x8 under the same rule.
     */
    private boolean onChangeCountLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 (empty) sets bit 0x1 under the same rule.
     */
    private boolean onChangeTitleLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, the loading LiveData.
     */
    private boolean onChangeSubtitleLiveData(LiveData<?> liveData, int fieldId) {
        if (fieldId == LayoutOffsets.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * True while this binding has unapplied bits or the included error layout has pending work of
     * its own.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough because every mask in executeBindings
            // includes it, so each branch runs.
            mDirtyFlags = 0x40L;
        }
        // The included layout keeps its own flags, so it must be invalidated separately.
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot number. The numbers must match the first argument of each
        // updateLiveDataRegistration call in executeBindings: 0 empty, 1 filter, 2 loading, 3
        // ready.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLiveData((LiveData<?>) object, fieldId);
            case 1:
                return onChangeRetryLiveData((LiveData<?>) object, fieldId);
            case 2:
                return onChangeSubtitleLiveData((LiveData<?>) object, fieldId);
            case 3:
                return onChangeCountLiveData((LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout's LiveData observers follow the same
        // lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only the viewModel and state ids and returns false for any other, leaving it unset.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (LayoutOffsets.viewModel == variableId) {
            setViewModel((TicketListViewModel) variable);
        } else if (LayoutOffsets.state == variableId) {
            setItem((ErrorPresentation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ErrorPresentation Item) {
        // Only the error layout's content model depends on the item, through mask 0x60.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(LayoutOffsets.state);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in every mask that reads from the view model, so a new view model reloads all
     * four LiveData and rebinds the error layout.
     */
    public void setViewModel(TicketListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(LayoutOffsets.viewModel);
        super.requestRebind();
    }

    /**
     * sourceId is ignored because the action button is the only view given this listener; with no
     * view model the tap does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View sourceView) {
        TicketListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so changes arriving during the pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketListViewModel viewModel = this.viewModel;
        ErrorPresentation item = this.item;
        boolean screenStateViewModelEmptyValue;
        boolean screenStateViewModelLoadingValue;
        boolean stateFilterValue;
        boolean screenStateViewModelReadyValue;

        // Each dirty bit marks a changed variable or observed LiveData.
        if ((dirtyFlags & 0x5fL) != 0) {
            // The outer 0x5f covers every bit but the item's 0x20, so an item-only change reads
            // nothing. 0x5d is 0x40, 0x10, 0x8, 0x4 and 0x1, so the state holder is fetched only
            // for a view model, full rebind, empty, loading or ready change; a filter-only change
            // skips it.
            if ((dirtyFlags & 0x5dL) != 0) {
                ScreenStateViewModel screenStateViewModelValue;
                if (viewModel != null) {
                    screenStateViewModelValue = viewModel.getStateStore();
                } else {
                    screenStateViewModelValue = null;
                }
                // 0x51 is 0x40, 0x10 and 0x1. Example: if only the loading slot fired, the bits
                // are 0x4 and this test fails, so empty stays false but is never applied, since
                // the view update uses the same mask.
                if ((dirtyFlags & 0x51L) != 0) {
                    LiveData<Boolean> emptyLiveData;
                    if (screenStateViewModelValue != null) {
                        emptyLiveData = screenStateViewModelValue.getEmpty();
                    } else {
                        emptyLiveData = null;
                    }
                    // Re-registering each pass lets slot 0 follow a different LiveData when the
                    // view model or its state holder changes; passing null leaves nothing observed
                    // in that slot.
                    updateLiveDataRegistration(0, emptyLiveData);
                    // safeUnbox turns a null LiveData or a null value into false, so a missing
                    // view model passes false to setVisible.
                    screenStateViewModelEmptyValue = ViewDataBinding.safeUnbox(
                            emptyLiveData != null ? emptyLiveData.getValue() : null);
                } else {
                    screenStateViewModelEmptyValue = false;
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    LiveData<Boolean> loadingLiveData;
                    if (screenStateViewModelValue != null) {
                        loadingLiveData = screenStateViewModelValue.getLoading();
                    } else {
                        loadingLiveData = null;
                    }
                    // Slot 2 must match onChangeSubtitleLiveData, which sets the 0x4 bit tested in
                    // 0x54.
                    updateLiveDataRegistration(2, loadingLiveData);
                    screenStateViewModelLoadingValue = ViewDataBinding.safeUnbox(
                            loadingLiveData != null ? loadingLiveData.getValue() : null);
                } else {
                    screenStateViewModelLoadingValue = false;
                }
                if ((dirtyFlags & 0x58L) != 0) {
                    LiveData<Boolean> readyLiveData;
                    if (screenStateViewModelValue != null) {
                        readyLiveData = screenStateViewModelValue.getReady();
                    } else {
                        readyLiveData = null;
                    }
                    // Slot 3 pairs with onChangeCountLiveData and bit 0x8.
                    updateLiveDataRegistration(3, readyLiveData);
                    screenStateViewModelReadyValue = ViewDataBinding.safeUnbox(
                            readyLiveData != null ? readyLiveData.getValue() : null);
                } else {
                    screenStateViewModelReadyValue = false;
                }
            } else {
                screenStateViewModelLoadingValue = false;
                screenStateViewModelReadyValue = false;
                screenStateViewModelEmptyValue = false;
            }
            // 0x52 is 0x40, 0x10 and 0x2. canFilter comes straight from the view model, not the
            // state holder, so it is read outside the 0x5d branch.
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Boolean> viewModelFilterValue;
                if (viewModel != null) {
                    viewModelFilterValue = viewModel.getCanFilter();
                } else {
                    viewModelFilterValue = null;
                }
                updateLiveDataRegistration(1, viewModelFilterValue);
                stateFilterValue = ViewDataBinding.safeUnbox(
                        viewModelFilterValue != null ? viewModelFilterValue.getValue() : null);
            } else {
                stateFilterValue = false;
            }
        } else {
            stateFilterValue = false;
            screenStateViewModelLoadingValue = false;
            screenStateViewModelReadyValue = false;
            screenStateViewModelEmptyValue = false;
        }
        // Runs only on a full rebind, so the listener is attached after invalidateAll rather than
        // on every pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // The action button's visibility follows canFilter, not the item.
        if ((dirtyFlags & 0x52L) != 0) {
            ViewBindingAdapter.setVisible(this.actionButton, stateFilterValue);
        }
        // The content group's visibility follows the empty value.
        if ((dirtyFlags & 0x51L) != 0) {
            ViewBindingAdapter.setVisible(this.contentGroup, screenStateViewModelEmptyValue);
        }
        // 0x50: the error layout gets the view model only when it changes or on a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {
            this.errorLayout.setViewModel(viewModel);
        }
        // 0x60 is an item change or a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            this.errorLayout.setContentModel(item);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, screenStateViewModelLoadingValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindingAdapter.setVisible(this.recyclerView, screenStateViewModelReadyValue);
        }
        // Runs the included layout's pending bindings in the same pass, after its variables were
        // set above.
        executeBindingsOn(errorLayout);
    }
}
