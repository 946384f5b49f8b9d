/*
 * Binds a layout to an app.drawcheck.ResultsViewModel with a single behaviour: a click on
 * confirmButton calls dismiss on the current view model. Setting the view model only flags bit 0x1
 * and requests a rebind. A full invalidation flags 0x2, the only bit executeBindings tests, and so
 * attaches the listener. All other views are found by tag or id through mapBindings and handed to
 * ResultDetailBinding, which exposes them.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import app.drawcheck.ResultsViewModel;
import app.lottery.BR;
import app.lottery.ViewIds;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

/**
 * Implements ClickCallback.Listener so that clickListener1 can reach onClick.
 */
public class ResultSummaryBindingImpl extends ResultDetailBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Untagged views found by id take indices 2 to 10; index 0 is the root and index 1 the
        // tagged confirm button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topCropImage, 2);
        sViewsWithIds.put(ViewIds.imageThird, 3);
        sViewsWithIds.put(ViewIds.imageFirst, 4);
        sViewsWithIds.put(ViewIds.imageSecond, 5);
        sViewsWithIds.put(ViewIds.imageFourth, 6);
        sViewsWithIds.put(ViewIds.resultSummarySpace, 7);
        sViewsWithIds.put(ViewIds.resultSummaryTitle, 8);
        sViewsWithIds.put(ViewIds.resultSummaryRecycler, 9);
        sViewsWithIds.put(ViewIds.resultSummaryBarrier, 10);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener1;

    private long mDirtyFlags = -1L;

    public ResultSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of 11 covers indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ResultSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ResultDetailBinding's parameter order, not index order: barrier comes
        // first but is read from index 10, the last slot.
        super(bindingComponent, root, 0
                , (Barrier) bindings[10]
                , (AppCompatButton) bindings[1]
                , (TopCropWithTranslationImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[9]
                , (Space) bindings[7]
                , (TextView) bindings[8]
        );
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickCallback(this, 1);
        // Runs after the listener field is set, since the scheduled pass attaches it.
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
            // 0x2 is the only bit executeBindings checks, so this always leads to the listener
            // being attached.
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
            // Returns false for ids other than BR.viewModel; a value of another type fails the
            // cast.
            setViewModel((ResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ResultsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No view reads the model, so this bit yields a pass that changes no view; onClick
            // reads the new model at click time.
            mDirtyFlags |= 0x1L;
        }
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



        // A click with no view model set does nothing; sourceId is not checked because only one
        // callback, numbered 1, exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps changes made during the pass for the
            // next pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is final, so attaching it on each full rebind is enough.
            this.confirmButton.setOnClickListener(this.clickListener1);
        }
    }
}
