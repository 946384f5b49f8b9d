/*
 * Binds a list screen to a SubscriptionsViewModel and an ErrorPresentation. It sets the progress
 * bar's visibility from the data source's loading LiveData and the RecyclerView's visibility from
 * the visibility merger, and it hands the view model and error state to three included layouts
 * (error, empty and filters empty). Lifecycle owner, invalidation, pending-binding checks and
 * every executeBindings pass are forwarded to those included bindings so they stay in step with
 * the parent.
 */
package app.bindings;

import app.state.ScreenStateViewModel;

import app.state.ErrorPresentation;

import app.subscriptions3.SubscriptionsViewModel;
import app.subscriptions3.VisibilityMerger;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import subscription2.BindingIds;
import subscription2.SubscriptionLayouts;

import app.binding3.ViewBindingAdapter;
import app.res2.LayoutIds;
import app.includes.ListItemBinding;

public class RecyclerBindingImpl extends RecyclerBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six array slots. The three layouts are included into the root (index 0) and land at
        // indices 3, 4 and 5, in the same order as the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"merge_error_layout", "layout_my_subscription_empty", "layout_my_subscription_filters_empty"}, new int[]{3, 4, 5}, new int[]{LayoutIds.mergeErrorLayout, SubscriptionLayouts.emptyLayoutId, SubscriptionLayouts.filtersEmptyLayoutId});
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * The included error layout at index 3; it receives filterState and viewState.
     */
    private final ListItemBinding errorLayout;
    /**
     * The included empty layout at index 4; it receives only filterState.
     */
    private final ActionBindingBase emptyLayout;
    /**
     * The included filters-empty layout at index 5; it receives only filterState.
     */
    private final ActionBindingBase filtersEmptyLayout;

    /**
     * Bits: 1 data-source loading LiveData (slot 0), 2 visibility merger (slot 1), 4 viewState, 8
     * filterState, 16 full invalidation.
     */
    private long dirtyFlags;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills six slots; the private constructor reads indices 0 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private boolean onVisibilityChanged(VisibilityMerger visibilityMerger, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= (long) 2;
            }
            return true;
        } else
            return false;

    }

    private boolean onLoadingChanged(LiveData liveData, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= (long) 1;
            }
            return true;
        } else
            return false;
    }

    /**
     * Slot 0 is the data source's loading LiveData and slot 1 the visibility merger, both
     * registered in executeBindings. Other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean bWasUpdated;
        switch (localFieldId) {
            case 0:
                bWasUpdated = this.onLoadingChanged(((LiveData) object), fieldId);
                break;
            case 1:
                bWasUpdated = this.onVisibilityChanged(((VisibilityMerger) object), fieldId);
                break;
            default:
                bWasUpdated = false;
        }
        return bWasUpdated;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings observe their own LiveData, so they need the same owner as the
        // parent to receive updates.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
        this.filtersEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled;
        // viewStateId and bindingId are the only variables handled; any other id returns false.
        if (BindingIds.viewStateId == variableId) {
            this.setViewState(((ErrorPresentation) object));
            handled = true;
        } else if (BindingIds.bindingId == variableId) {
            this.setFilterState(((SubscriptionsViewModel) object));
            handled = true;
        } else {
            handled = false;
        }


        return handled;
    }

    @Override
    public void setViewState(ErrorPresentation errorPresentation) {
        this.viewState = errorPresentation;

        synchronized (this) {
            // Bit 4 is part of mask 20 only, so a new view state refreshes the error layout alone.
            this.dirtyFlags |= (long) 4;
        }
        this.notifyPropertyChanged(BindingIds.viewStateId);

        super.requestRebind();
    }

    public void setFilterState(SubscriptionsViewModel subscriptionsViewModel) {
        this.filterState = subscriptionsViewModel;
        synchronized (this) {
            // Bit 8 is in masks 24, 25 and 26, so a new view model re-registers both LiveData and
            // is passed to all three included layouts.
            this.dirtyFlags |= (long) 8;
        }

        this.notifyPropertyChanged(BindingIds.bindingId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        ErrorPresentation viewState;
        boolean loading;
        SubscriptionsViewModel filterState;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes reported during the pass schedule
            // another one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewState = this.viewState;
        filterState = this.filterState;

        boolean contentVisible;

        // 20 = 4 + 16: true when viewState changed or everything was invalidated; it decides
        // whether errorLayout receives the state.
        boolean errorVisible = (flags & 20) != 0;
        // 27 = 1 + 2 + 8 + 16; without these bits neither the progress bar nor the list visibility
        // needs recomputing.
        if ((flags & 27) != 0) {

            LiveData visibilityMerger;
            LiveData contentVisibility = null;

            // 26 = 2 + 8 + 16. For example, the merger emits, bit 2 is set, the value is read here
            // and the RecyclerView's visibility is updated below, while mask 25 misses and the
            // progress bar is left untouched.
            if ((flags&26)!=0){
                if (filterState!=null){
                    visibilityMerger = filterState.getVisibilityMerger();
                }else{
                    visibilityMerger= null;
                }

                // Re-registering slot 1 moves the observer to the current view model's merger;
                // null removes it.
                updateLiveDataRegistration(1,visibilityMerger);

                contentVisible = ViewDataBinding.safeUnbox(visibilityMerger!=null ? (Boolean) visibilityMerger.getValue() : null);
            }else{
                contentVisible = false;
            }

            // 25 = 1 + 8 + 16: the data source and its loading LiveData are fetched again when
            // loading changed or the view model changed.
            if ((flags&25)!=0){
                ScreenStateViewModel screenState;
                if (filterState!=null){
                    screenState = filterState.getDataSource();
                }else{
                    screenState=null;
                }

                if (screenState!=null){
                    contentVisibility = screenState.getLoading();
                }else{
                    contentVisibility = null;
                }

                updateLiveDataRegistration(0,contentVisibility);

                // safeUnbox maps a null LiveData or a null value to false, which hides the
                // progress bar.
                loading = ViewDataBinding.safeUnbox(contentVisibility!=null ? (Boolean) contentVisibility.getValue() : null);
            }else{
                loading=false;
            }
        } else {
            loading = false;
            contentVisible=false;
        }
        // 24 = 8 + 16: the view model is handed to the included layouts only when it was replaced
        // or everything was invalidated.
        if ((flags&24)!=0){
            this.errorLayout.setViewModel(filterState);
            this.emptyLayout.setViewModel(filterState);
            this.filtersEmptyLayout.setViewModel(filterState);
        }


        if (errorVisible){
            this.errorLayout.setContentModel(viewState);
        }

        if ((flags&25)!=0){
            ViewBindingAdapter.setVisible(this.progressBar,loading);
        }

        if ((flags&26)!=0){
            ViewBindingAdapter.setVisible(this.recyclerView,contentVisible);
        }

        // The included bindings run their own pending bindings on every parent pass, whether or
        // not the parent's flags were set.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
        ViewDataBinding.executeBindingsOn(this.filtersEmptyLayout);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        // Counts as pending if the parent or any included binding still has work queued.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        } else if (this.emptyLayout.hasPendingBindings()) {
            return true;
        } else return this.filtersEmptyLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, which is in every mask, and invalidates each included binding so that
            // all of them rebind together.
            this.dirtyFlags = 16L;
        }
        this.errorLayout.invalidateAll();
        this.emptyLayout.invalidateAll();
        this.filtersEmptyLayout.invalidateAll();
        requestRebind();
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Two observed slots. Array indices: 2 is progressBar, 1 recyclerView and 0 the root.
        super(bindingComponent, view, 2, (ProgressBar)objArr[2], (androidx.recyclerview.widget.RecyclerView)objArr[1]);
        this.dirtyFlags= -1L;
        this.rootLayout= (ConstraintLayout)objArr[0];
        this.rootLayout.setTag((Object) null);

        this.errorLayout= (ListItemBinding)objArr[3];
        // setContainedBinding registers each included binding with this parent.
        setContainedBinding(this.errorLayout);
        this.emptyLayout= (ActionBindingBase)objArr[4];
        setContainedBinding(this.emptyLayout);
        this.filtersEmptyLayout= (ActionBindingBase)objArr[5];
        setContainedBinding(this.filtersEmptyLayout);
        this.progressBar.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        setRootTag(view);
        // Replaces the initial -1 with bit 16 and schedules the first full pass.
        this.invalidateAll();
    }

}
