/*
 * Extends an inherited list binding with an included error layout and a progress bar driven by a
 * StatisticsViewModel. Setting the view model or the ErrorPresentation, or a change in the
 * observed loading LiveData, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * resolves viewModel.eventSender.loading and keeps slot 0 registered to it. It forwards the view
 * model and presentation to the included ListItemBinding under their own masks and always runs
 * that binding's pending work last. Invalidation, pending checks and the lifecycle owner are
 * passed down to the included binding so both stay in step.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.includes.ListItemBinding;
import app.layouts.LayoutResources;
import app.di4.IdResources;
import app.state.ErrorPresentation;
import app.statistics2.StatisticsViewModel;

/**
 * Binds a list screen with an included error layout; the progress bar follows
 * viewModel.eventSender.loading.
 */
public class ErrorListBinding extends ListBinding {

    /**
     * Four slots in total. The root in slot 0 includes merge_error_layout into slot 2, the
     * recycler is found by id in slot 3, and the progress bar in slot 1 comes from its binding
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"merge_error_layout"}, new int[]{2}, new int[]{LayoutResources.merge_error_layout});
        sViewsWithIds.put(IdResources.listRecycler, 3);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private final ListItemBinding mErrorLayout;

    public ErrorListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ErrorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed eventSender.loading LiveData.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The included layout's binding arrives already created in slot 2. Registering it as
        // contained routes its rebind requests through this binding.
        this.mErrorLayout = (ListItemBinding) bindings[2];
        setContainedBinding(this.mErrorLayout);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only flag 3 (0x8), which every mask in executeBindings includes. It also
            // invalidates the included binding so that binding redraws on the same pass.
            mDirtyFlags = 0x8L;
        }
        this.mErrorLayout.invalidateAll();

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because that binding is executed from
        // this binding's pass.
        if (mErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so LiveData in the included layout is observed with this
        // screen's lifecycle.
        this.mErrorLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData registered in executeBindings; any other id returns false
        // and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData Loading, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks flag 0 (0x1) and returns true so a rebind is scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the view model and id 4 is the presentation, which this binding stores in
        // listAdapter; any other id is rejected with false.
        if (14 == variableId) {
            setViewModel((StatisticsViewModel) variable);
        }
        else if (4 == variableId) {
            setListAdapter((ErrorPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StatisticsViewModel ViewModel) {
        this.listViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) makes the next pass re-read the loading chain and re-send the view
            // model to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setListAdapter(ErrorPresentation ListAdapter) {
        this.listAdapter = ListAdapter;
        synchronized(this) {
            // Flag 2 (0x4) reaches only the 0xc mask, so a new presentation is forwarded without
            // touching the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive mid-pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueEventSenderLoading = false;
        java.lang.Boolean androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueEventSenderLoading1 = null;
        app.state.ScreenStateViewModel statisticsViewModelEventSender = null;
        androidx.lifecycle.LiveData statisticsViewModelEventSenderLoading = null;
        app.statistics2.StatisticsViewModel viewModel = this.listViewModel;
        app.state.ErrorPresentation adapter = this.listAdapter;

        // 0xb is flags 0, 1 and 3: loading changed, viewModel replaced, or full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

                // A null view model or a null eventSender leaves the LiveData null. Registration
                // then drops any earlier observer, and safeUnbox turns the missing value into
                // false, so the progress bar is set inactive.
                if (viewModel != null) {
                    // read viewModel.eventSender
                    statisticsViewModelEventSender = viewModel.getEventSender();
                }
                if (statisticsViewModelEventSender != null) {
                    // read viewModel.eventSender.loading
                    statisticsViewModelEventSenderLoading = statisticsViewModelEventSender.getLoading();
                }
            // Slot 0 follows whichever loading LiveData is current, so replacing the view model
            // changes which one reports into onChangeLoading.
            updateLiveDataRegistration(0, statisticsViewModelEventSenderLoading);


            if (statisticsViewModelEventSenderLoading != null) {
                // read viewModel.eventSender.loading.getValue()
                androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueEventSenderLoading1 = (java.lang.Boolean) statisticsViewModelEventSenderLoading.getValue();
            }

            androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueEventSenderLoading = ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueEventSenderLoading1); 
        }
        // Mask 0xa means view model or full invalidation; 0xc means presentation or full
        // invalidation. For example, a loading change sets 0x1: 0x1 & 0xb is nonzero, so the
        // progress bar updates, but 0x1 & 0xa and 0x1 & 0xc are both 0, so neither forward runs.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mErrorLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mErrorLayout.setContentModel(adapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            app.binding3.ViewBindingAdapter.setActive(this.progressBar, androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueEventSenderLoading);
        }
        // Runs on every pass, whatever the flags, so the included layout applies the values just
        // forwarded in the same pass.
        ViewDataBinding.executeBindingsOn(this.mErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eventSender.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
