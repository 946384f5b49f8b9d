/*
 * Binds a results screen to a ResultsViewModel, showing or hiding a list, a title, a progress bar
 * and an included error layout from three LiveData Boolean values, and sending confirm-button
 * clicks to the view model's showDialog. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates just the views whose bits are set. The included error binding shares the view
 * model and lifecycle owner and is executed at the end of each pass, so parent and child settle
 * together.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import callback.ClickCallback;
import app.links.ResultsViewModel;
import app.lottery.BR;
import app.lottery.LayoutIds;
import app.lottery.ViewIds;
import app.state.ScreenStateViewModel;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

/**
 * Extends ResultListBinding for the public views and the viewModel field, and implements
 * ClickCallback.Listener so the confirm button's callback can reach onClick.
 */
public class ProgressResultBindingImpl extends ResultListBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots, one per binding index 0 to 9; the entry for slot 0, the root, places the
        // included error layout's binding at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_vsechno_nebo_nic_error"}, new int[]{5}, new int[]{LayoutIds.layout_vsechno_nebo_nic_error});
        // Views that carry no binding tag are found by id and given fixed indices 6 to 9, so the
        // constructor can cast them out of the same array as the tagged ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topCropImage, 6);
        sViewsWithIds.put(ViewIds.imageThird, 7);
        sViewsWithIds.put(ViewIds.imageFirst, 8);
        sViewsWithIds.put(ViewIds.imageSecond, 9);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final BetSummaryBinding includedErrorBinding;
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener clickListener1;

    /**
     * Bit meanings: 0x1 is ready, 0x2 is loading, 0x4 is errorVisible, 0x8 is the view model, and
     * 0x10 is full invalidation. All bits start set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ProgressResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root's view tree once and returns an array of 10 views and bindings in
        // the index order above; the private constructor then reads each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProgressResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: LiveData registrations 0, 1 and 2, for ready, loading and errorVisible.
        super(bindingComponent, root, 3
                , (AppCompatButton) bindings[3]
                , (TopCropWithTranslationImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the binding tag that mapBindings used to find this view, leaving the tag free for
        // other code.
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedErrorBinding = (BetSummaryBinding) bindings[5];
        // Registers the included binding as contained by this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.includedErrorBinding);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        clickListener1 = new ClickCallback(this, 1);
        // Runs last, after every view and listener field is assigned, because the rebind it
        // requests reads them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as well, since that binding is only
        // executed from this binding's executeBindings.
        if (includedErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x10: every mask tested in executeBindings includes 0x10, so
            // this one bit reruns all sections, e.g. 0x10 & 0x19, 0x10 & 0x1a and 0x10 & 0x1c are
            // all nonzero.
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so its views are rebuilt in the same pass.
        includedErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle as this binding's.
        includedErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which dirty bit to set; true asks the framework to schedule a
        // rebind, while any other slot returns false and leaves the views alone.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData0((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeLiveData1((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeLiveData2((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveData0(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the value dirty; any other field id returns
        // false, so nothing is rebound for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData1(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData2(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than BR.viewModel returns false, telling the caller this layout
        // has no such variable; a value of another type under BR.viewModel fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ResultsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 alone reaches every section keyed on the view model: it is in 0x18, 0x19,
            // 0x1a and 0x1c, so all three LiveData registrations move to the new model.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ResultsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing; sourceId is not checked because only
        // the callback numbered 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step, so a change that arrives while views
            // are updating sets fresh bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ResultsViewModel viewModel = this.viewModel;
        // unboxed value of viewModel.errorVisible
        boolean viewModelErrorVisibleValue = false;
        // unboxed value of viewModel.uiEvents.ready
        boolean viewModelUiEventsReadyValue = false;
        // unboxed value of viewModel.uiEvents.loading
        boolean viewModelUiEventsLoadingValue = false;

        // 0x1f is every bit; with none set, only executeBindingsOn at the end runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1c covers errorVisible, the view model, and full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.errorVisible
                androidx.lifecycle.LiveData<Boolean> viewModelErrorVisible = null;
                if (viewModel != null) {
                    viewModelErrorVisible = viewModel.getErrorVisible();
                }
                // Moves slot 2's observer to the current errorVisible LiveData, dropping any
                // previous one; with a null view model it only drops the old one.
                updateLiveDataRegistration(2, viewModelErrorVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so the error
                // layout stays hidden until a true value arrives.
                viewModelErrorVisibleValue = ViewDataBinding.safeUnbox(viewModelErrorVisible != null ? viewModelErrorVisible.getValue() : null);
            }

            // 0x1b covers ready, loading, the view model and full invalidation, which are the cases
            // that need uiEvents.
            if ((dirtyFlags & 0x1bL) != 0) {
                // viewModel.uiEvents
                ScreenStateViewModel viewModelUiEvents = null;
                if (viewModel != null) {
                    viewModelUiEvents = viewModel.getUiEvents();
                }

                // 0x19 is ready, view model or full rebind. Example: if only loading changed,
                // dirtyFlags is 0x2; 0x2 & 0x1b passes the outer test, but 0x2 & 0x19 is zero, so
                // ready keeps its registration and its views are skipped.
                if ((dirtyFlags & 0x19L) != 0) {
                    // viewModel.uiEvents.ready
                    androidx.lifecycle.LiveData<Boolean> viewModelUiEventsReady = null;
                    if (viewModelUiEvents != null) {
                        viewModelUiEventsReady = viewModelUiEvents.getReady();
                    }
                    updateLiveDataRegistration(0, viewModelUiEventsReady);
                    viewModelUiEventsReadyValue = ViewDataBinding.safeUnbox(viewModelUiEventsReady != null ? viewModelUiEventsReady.getValue() : null);
                }
                // 0x1a is loading, view model or full rebind; the same gating keeps a ready-only
                // change (0x1) away from the progress bar.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // viewModel.uiEvents.loading
                    androidx.lifecycle.LiveData<Boolean> viewModelUiEventsLoading = null;
                    if (viewModelUiEvents != null) {
                        viewModelUiEventsLoading = viewModelUiEvents.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelUiEventsLoading);
                    viewModelUiEventsLoadingValue = ViewDataBinding.safeUnbox(viewModelUiEventsLoading != null ? viewModelUiEventsLoading.getValue() : null);
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes and onClick reads the view model at click time, so
            // it is attached only on a full rebind (0x10), not on every view model change.
            this.confirmButton.setOnClickListener(this.clickListener1);
        }
        // 0x18 is view model or full rebind, so the included binding gets the same model whenever
        // this one changes.
        if ((dirtyFlags & 0x18L) != 0) {

                this.includedErrorBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The included layout's root view follows errorVisible, so the whole error layout is
            // shown or hidden as one.
            ViewBindingAdapter.setVisibleOrGone(this.includedErrorBinding.getRoot(), viewModelErrorVisibleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapter.setVisibleOrGone(this.progressBar, viewModelUiEventsLoadingValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both ready-dependent views use the same flag; the recycler goes through
            // setVisibleOrGone and the title through setVisibleOrInvisible.
            ViewBindingAdapter.setVisibleOrGone(this.recyclerView, viewModelUiEventsReadyValue);
            ViewBindingAdapter.setVisibleOrInvisible(this.titleText, viewModelUiEventsReadyValue);

        }

        // Runs the child's pending bindings now, after it has received the new view model, so both
        // layouts update in this pass.
        ViewDataBinding.executeBindingsOn(includedErrorBinding);
    }
}
