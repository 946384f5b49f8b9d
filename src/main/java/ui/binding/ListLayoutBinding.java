/*
 * Data binding for a list screen that tracks pending work as dirty bits. Setters, LiveData change
 * callbacks and invalidateAll set the bits, and executeBindings reads and clears them under the
 * lock, then updates only the views whose bits are set. The view model's state store supplies
 * ready and loading LiveData, observed in slots 0 and 1. The ready value goes to applyFlag for the
 * button and recycler view, and the loading value goes to it for the progress bar. An included
 * error layout binding receives the view model and item and is executed in the same pass. Button
 * clicks reach the view model's showLocation through an ItemClickListener.
 */
package ui.binding;

import app.state.ScreenStateViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.branches.BR;
import app.branches2.BranchDetailViewModel;
import app.includes.ListItemBinding;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.ui.click3.ItemClickListener;

public class ListLayoutBinding extends ViewBindingBase implements ItemClickListener.ItemClickCallback {

    // Including layout stuff
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Data binding stuff
    private static final SparseIntArray sViewsWithIds;

    static {
        final int[] layoutIds = new int[]{LayoutIds.merge_error_layout};
        final String[] layoutNames = new String[]{"merge_error_layout"};

        // The count of 5 must equal the view count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 4 is where mapBindings places the included error layout's binding, which the
        // constructor reads back as bindings[4].
        sIncludes.setIncludes(0, layoutNames, new int[]{4}, layoutIds);
        // No extra views are mapped by id; indices 0 to 4 cover every view used here.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the button only when bit 16 is processed.
     */
    private final View.OnClickListener clickListener;
    private final ListItemBinding errorLayout;
    /**
     * Dirty bits: 1 = slot-0 LiveData (ready), 2 = slot-1 LiveData (loading), 4 = item, 8 =
     * viewModel, 16 = full rebind. The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ListLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // The mapped array is indexed as 0 root, 1 recycler view, 2 progress bar, 3 button, 4
        // error layout binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ListLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The value 2 is the number of observed LiveData slots, ready and loading.
        super(bindingComponent, view, 2, (Button) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1]);

        // Tags are cleared once mapBindings has used them to locate the views.
        this.button.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.errorLayout = (ListItemBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.errorLayout);

        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(view);
        // Source id 1 is handed back to onItemClick, which ignores it because this binding has a
        // single clickable view.
        this.clickListener = new ItemClickListener(this, 1);

        // Sets only the full-rebind bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // The index is the slot used in updateLiveDataRegistration: 0 for getReady and 1 for
        // getLoading.
        if (index == 0) {
            // Returning true tells the base class that the change dirtied this binding, so a
            // rebind is scheduled.
            return onChangeErrorFlag((LiveData<Boolean>) object, fieldId);
        } else if (index == 1) {
            return onChangeLoadingFlag((LiveData<Boolean>) object, fieldId);
        }
        // No other slot index is observed by this binding.
        return false;
    }

    /**
     * Handles slot 0, the ready LiveData. Only a whole-object change (BR._all) sets bit 1; other
     * field ids return false.
     */
    private boolean onChangeErrorFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the loading LiveData, setting bit 2 on a whole-object change only.
     */
    private boolean onChangeLoadingFlag(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only item and viewModel are handled; any other id returns false, which the caller can
        // treat as not bound here.
        if (BR.item == variableId) {
            setItem((ErrorPresentation) variable);
            return variableSet;
        }
        if (BR.viewModel == variableId) {
            setViewModel((BranchDetailViewModel) variable);
            return variableSet;
        }
        return false;
    }

    @Override
    public void setItem(ErrorPresentation errorPresentation) {
        // The field is written before the bit is set and the rebind requested, so the next
        // executeBindings sees the new value.
        item = errorPresentation;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(BranchDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes executeBindings re-read both LiveData from the new view model's state
            // store and pass the view model to the error layout, since 8 is in masks 25, 26 and
            // 24.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Copied to a local so the null check and the call use one reference; with no view model
        // the click is dropped.
        BranchDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.showLocation();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so bits set during binding
            // wait for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ErrorPresentation errorPresentation = item;
        BranchDetailViewModel branchViewModel = this.viewModel;

        // 20 is item (4) plus full rebind (16).
        long itemDirty = dirtyFlags & 20L;
        boolean loadingFlag = false;
        boolean readyFlag = false;
        // 27 is 1+2+8+16 (ready, loading, viewModel, full rebind); the state store is fetched only
        // when some LiveData may need re-reading.
        if ((dirtyFlags & 27L) != 0L) {
            ScreenStateViewModel stateStore = null;
            if (branchViewModel != null) {
                stateStore = branchViewModel.getStateStore();
            }

            LiveData liveData;
            // 25 is 1+8+16. For example, after setViewModel alone the flags are 8, and 8 & 25 = 8,
            // so ready is re-registered against the new store.
            if ((dirtyFlags & 25L) != 0L) {
                if (stateStore != null) {
                    liveData = stateStore.getReady();
                } else {
                    liveData = null;
                }
                // Registers the LiveData in slot 0 so its changes reach onFieldChange; passing
                // null drops the previous registration.
                updateLiveDataRegistration(0, liveData);

                // safeUnbox turns a null value, or the null left by a missing LiveData, into
                // false.
                readyFlag = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }

            // 26 = loading, viewModel and full rebind.
            if ((dirtyFlags & 26L) != 0L) {
                if (stateStore != null) {
                    liveData = stateStore.getLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);

                loadingFlag = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
        }

        // The listener only needs attaching on a full rebind.
        if ((dirtyFlags & 16L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
        }

        // Same mask as the read above, so readyFlag is applied only in a pass that actually read
        // it.
        if ((dirtyFlags & 25L) != 0L) {
            ViewBindingAdapter.applyFlag(this.button, readyFlag);
            ViewBindingAdapter.applyFlag(this.recyclerView, readyFlag);
        }

        // 24 is viewModel or full rebind.
        if ((dirtyFlags & 24L) != 0L) {
            this.errorLayout.setViewModel(branchViewModel);
        }

        if (itemDirty != 0L) {
            this.errorLayout.setContentModel(errorPresentation);
        }

        // The mask matches the one used when loadingFlag was read.
        if ((dirtyFlags & 26L) != 0L) {
            ViewBindingAdapter.applyFlag(this.progressBar, loadingFlag);
        }

        // Runs the included binding's pending updates after its inputs have been set in this pass.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has dirty bits or the included layout has any.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 16 alone triggers every branch in executeBindings, because
            // each mask there includes 16.
            this.mDirtyFlags = 16;
        }
        // The included layout is invalidated too, so it also rebinds fully.
        this.errorLayout.invalidateAll();
        requestRebind();
    }
}
