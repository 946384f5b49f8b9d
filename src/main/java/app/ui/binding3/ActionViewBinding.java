/*
 * Binds the action row to an UpdateViewModel, so the button and progress bar swap active state as
 * viewModel.loading changes and a button click calls checkForUpdate on the current view model.
 * Setting the view model, or a change in the LiveData, marks a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, re-reads loading,
 * re-registers the observer in slot 0 and updates only what the bits call for. The click listener
 * is built once in the constructor and attached only on a full rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di4.IdResources;
import app.update.ui.UpdateViewModel;

public class ActionViewBinding extends ActionViewBaseBinding implements app.ui.click4.PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 to 2 are not in this map; they are
     * reached through their binding tags, which the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.actionIcon, 3);
        sViewsWithIds.put(IdResources.actionSubtitle, 4);
        sViewsWithIds.put(IdResources.actionTitle, 5);
    }
    // views
    private final ConstraintLayout mRootLayout;
    // listeners
    private final View.OnClickListener mClickCallback;

    public ActionViewBinding(DataBindingComponent bindingComponent, View view) {
        // Resolves the layout into a six-entry array, one entry per slot 0 to 5, before the
        // private constructor casts each entry.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ActionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: slot 0 holds the viewModel.loading LiveData. Slot order
        // differs from parameter order, so title is slot 5 and subtitle is slot 4, matching the id
        // map.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the lookup tags on views found by tag, so the tags do not linger once this
        // binding owns the views.
        this.button.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.progress.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Built once here, with this binding as its callback and 1 as its second argument.
        // executeBindings attaches it only when the full-rebind flag 0x4 is set.
        mClickCallback = new app.ui.click4.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit, including the all-ones start value the field initializer
            // set before this constructor body ran, with only flag 2 (0x4). The masks in
            // executeBindings treat this as a full rebind: 0x4 & 0x7 refreshes the loading views,
            // and 0x4 & 0x4 re-attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered by executeBindings. Any other id has no
        // observed field and returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks flag 0 (0x1). Returning true tells ViewDataBinding to schedule
            // a rebind.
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
        // Variable id 14 is the only one this binding accepts; any other id leaves it untouched
        // and returns false.
        if (14 == variableId) {
            setViewModel((UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) makes the next executeBindings re-read loading from the new view model.
            // The click listener is not re-attached, because 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingInverse = false;
        java.lang.Boolean androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueViewModelLoading = null;
        boolean viewModelLoading = false;
        androidx.lifecycle.LiveData viewModelLoadingAndroidLiveDataBooleanGetValue = null;
        app.update.ui.UpdateViewModel viewModel = this.mViewModel;

        // Runs for any of the three flags. A null view model or a null loading LiveData leaves the
        // boxed value null, and safeUnbox turns null into false, so the button ends up active and
        // the progress bar inactive.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingAndroidLiveDataBooleanGetValue = viewModel.getLoading();
                }
            // Re-registers slot 0 on each pass, so the old view model's LiveData stops reporting
            // and the new one is observed, or none when it is null.
            updateLiveDataRegistration(0, viewModelLoadingAndroidLiveDataBooleanGetValue);


            if (viewModelLoadingAndroidLiveDataBooleanGetValue != null) {
                // read viewModel.loading.getValue()
                androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueViewModelLoading = (java.lang.Boolean) viewModelLoadingAndroidLiveDataBooleanGetValue.getValue();
            }

            viewModelLoading = ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxHelperAndroidLiveDataGetValueViewModelLoading);
        // read !viewModel.loading
            viewModelLoadingInverse = ViewDataBinding.safeUnbox(!(viewModelLoading));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button and progress bar always get opposite active states; for example, loading
            // true makes the button inactive and the progress bar active.
            app.binding3.ViewBindingAdapter.setActive(this.button, viewModelLoadingInverse);
            app.binding3.ViewBindingAdapter.setActive(this.progress, viewModelLoading);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        app.update.ui.UpdateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local, so the null check and the call see the same instance
        // even if setViewModel runs in between. With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Always passes the fixed argument 13550.
            viewModel.checkForUpdate(13550);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
