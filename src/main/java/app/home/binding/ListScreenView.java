/*
 * Keeps a list screen's progress bar, refresh layout and included error layout in step with a
 * MelveDorViewModel and an ErrorPresentation. The setters store a value, set a dirty bit and
 * request a rebind, while the LiveData callbacks only set bits. executeBindings then snapshots and
 * clears the bits under the lock and re-reads the view model's internal screen state. It
 * re-registers the ready and loading LiveData as local fields 0 and 1 and shows or hides the two
 * views from their current values. Finally it forwards the view model and state to the error
 * layout and runs the error layout's own bindings.
 */
package app.home.binding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding3.ViewBindingAdapter;
import app.homepage.BindingIds;
import app.homepage.ButtonIds;
import app.homepage.ui.MelveDorViewModel;
import app.includes.ListItemBinding;
import app.res2.LayoutIds;
import app.state.ErrorPresentation;
import app.state.ScreenStateViewModel;

/**
 * Binds the list screen to its state and view model and forwards both to the included error
 * layout. Dirty bits: 1 is the ready live data, 2 is the getLoading() live data, 4 is state, 8 is
 * the view model and 16 is a full invalidate.
 */
public class ListScreenView extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Included error binding; it receives both variables and shares this binding's lifecycle
     * owner.
     */
    private final ListItemBinding errorLayout;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 16.
     */
    private long dirtyFlags = -1;

    public ListScreenView(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 is the root, 1 the progress bar, 2 the refresh layout, 3
        // the included error layout and 4 the view with the footerText id, which becomes
        // recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the live data registered from getReady() and local field 1 is the one
        // from getLoading(). Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onLoadingChanged((LiveData) object, fieldId);
        }
        return onReadyChanged((LiveData) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only stateChanged and viewModelChanged are accepted; any other id returns false, so
        // callers know this binding lacks that variable.
        if (BindingIds.stateChanged == variableId) {
            setState((ErrorPresentation) variable);
            return true;
        } else if (BindingIds.viewModelChanged != variableId) {
            return false;
        } else {
            setViewModel((MelveDorViewModel) variable);
            return true;
        }
    }

    @Override
    public void setState(@Nullable ErrorPresentation state) {
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.stateChanged);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MelveDorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.viewModelChanged);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        ScreenStateViewModel screenStateViewModel;
        boolean loadingVisible;
        boolean refreshLayoutVisible;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorPresentation state = this.mState;
        MelveDorViewModel viewModel = this.mViewModel;
        // 20 is bits 4 and 16: new state or a full invalidate.
        long stateFlags = flags & 20;
        boolean progressBarVisible = false;
        // 27 covers every bit except 4, so a state-only change skips the view model. Example:
        // after setState alone the flags are 4, and 4 & 27 = 0, so neither LiveData is
        // re-registered and neither view is touched.
        if ((flags & 27) != 0) {
            if (viewModel != null) {
                screenStateViewModel = viewModel.getInternalState();
            } else {
                screenStateViewModel = null;
            }
            // 25 is bits 1, 8 and 16: the ready value changed, the view model changed, or
            // everything is invalid.
            if ((flags & 25) != 0) {
                LiveData readyIsVis = screenStateViewModel != null ? screenStateViewModel.getReady() : null;
                // Registering under local field 0 replaces the observer on any earlier ready
                // LiveData, so a new view model's LiveData takes over; passing null only
                // unregisters.
                updateLiveDataRegistration(0, readyIsVis);
                // safeUnbox turns a missing LiveData or a null value into false, so the refresh
                // layout stays hidden until ready holds true.
                refreshLayoutVisible = ViewDataBinding.safeUnbox(readyIsVis != null ? (Boolean) readyIsVis.getValue() : null);
            } else {
                refreshLayoutVisible = false;
            }
            // 26 is bits 2, 8 and 16, the loading counterpart of the ready check above.
            if ((flags & 26) != 0) {
                LiveData loadingIsVis = screenStateViewModel != null ? screenStateViewModel.getLoading() : null;
                updateLiveDataRegistration(1, loadingIsVis);
                loadingVisible = ViewDataBinding.safeUnbox(loadingIsVis != null ? (Boolean) loadingIsVis.getValue() : null);
            } else {
                loadingVisible = false;
            }
            progressBarVisible = loadingVisible;
        } else {
            refreshLayoutVisible = false;
        }
        // 24 is bits 8 and 16; the error layout is given the view model even when it is null.
        if ((flags & 24) != 0) {
            this.errorLayout.setViewModel(viewModel);
        }
        if (stateFlags != 0) {
            this.errorLayout.setContentModel(state);
        }
        // Visibility is written only when its inputs may have changed; otherwise the view keeps
        // its last state.
        if ((flags & 26) != 0) {
            ViewBindingAdapter.setVisible(this.progressBar, progressBarVisible);
        }
        if ((flags & 25) != 0) {
            ViewBindingAdapter.setVisible(this.refreshLayout, refreshLayoutVisible);
        }
        // Runs every time so the error layout applies what was forwarded above in the same pass.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no own dirty bits, the answer depends on whether the error layout still has work.
        if (!this.errorLayout.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 16 is part of every mask tested in
            // executeBindings.
            this.dirtyFlags = 16;
        }
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Only dataChanged sets bit 1; returning true asks ViewDataBinding to schedule a rebind.
     */
    private boolean onReadyChanged(LiveData liveData, int fieldId) {
        if (fieldId != BindingIds.dataChanged) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    private boolean onLoadingChanged(LiveData liveData, int fieldId) {
        if (fieldId != BindingIds.dataChanged) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    private ListScreenView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the ready and loading LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 2, (ProgressBar) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.errorLayout = (ListItemBinding) bindings[3];
        setContainedBinding(this.errorLayout);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The include at slot 0 places merge_error_layout at index 3, inflated from
        // LayoutIds.mergeErrorLayout.
        INCLUDES.setIncludes(0, new String[]{"merge_error_layout"}, new int[]{3}, new int[]{LayoutIds.mergeErrorLayout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ButtonIds.footerText, 4);
    }
}
