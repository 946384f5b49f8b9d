/*
 * Connects a scroll-view layout to a BrileRoViewModel. No LiveData is observed, so mDirtyFlags
 * uses just two bits, 0x1 for a new view model and 0x2 for full invalidation. executeBindings does
 * work only on a full rebind, when it attaches the two click listeners, and each click reads the
 * view model at that moment. The remaining views are found once through mapBindings and passed to
 * the superclass constructor.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bet.detail.BrileRoViewModel;
import callback.ClickCallback;
import app.lottery.BR;
import app.lottery.ViewIds;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

/**
 * Binds a layout with a BrileRoViewModel variable. Both buttons route through a ClickListener
 * back to onClick, with ids 1 and 2.
 */
public class ResultDetailBindingImpl extends ResultsBinding implements ClickCallback.Listener {

    /**
     * This layout includes no other layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Untagged views are found by id and given indices 3 to 10; indices 0 to 2 are the tagged
        // root and the two buttons whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topCropImage, 3);
        sViewsWithIds.put(ViewIds.imageThird, 4);
        sViewsWithIds.put(ViewIds.imageFirst, 5);
        sViewsWithIds.put(ViewIds.imageSecond, 6);
        sViewsWithIds.put(ViewIds.titleText, 7);
        sViewsWithIds.put(ViewIds.resultDetailRecycler, 8);
        sViewsWithIds.put(ViewIds.resultDetailSubtitle, 9);
        sViewsWithIds.put(ViewIds.resultDetailBody, 10);
    }

    // views
    private final NestedScrollView scrollView;
    // listeners
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener1;

    private long mDirtyFlags = -1L;

    public ResultDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, one more than the highest index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ResultDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (TopCropWithTranslationImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new ClickCallback(this, 2);
        clickListener1 = new ClickCallback(this, 1);
        // Called only after both listener fields are set, since the pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation sets only 0x2, the one bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Returns false for any variable id other than BR.viewModel; a value of another type
            // fails the cast.
            setViewModel((BrileRoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BrileRoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No view reads the model, so this bit leads to a pass that changes no view; clicks
            // pick up the new model when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to each ClickCallback in the constructor: 1 is attached to
        // primaryButton and 2 to secondaryButton. Both cases call dismiss, and both do nothing
        // while no view model is set; any other id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                BrileRoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BrileRoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps bits set during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // The listener objects are final and never change, so attaching them once per full
            // rebind is enough.
            this.primaryButton.setOnClickListener(this.clickListener1);
            this.secondaryButton.setOnClickListener(this.clickListener2);
        }
    }
}
