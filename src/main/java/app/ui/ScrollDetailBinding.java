/*
 * Binds a scrolling detail screen to a LotteryInfoViewModel and drives an included
 * LotteryInfoBinding as a child. Construction maps twelve slots, registers the include as local
 * field 0 through setContainedBinding, creates one click listener and requests a full bind.
 * executeBindings attaches that listener to the action button when the full-rebind bit is set, and
 * always executes the child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the child. A click reads the current view model and calls
 * triggerNavigation on it when it is set.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.clicks.PositionClickListener;
import app.config2.LotteryInfoViewModel;
import app.resources.BR;
import app.resources.RawIds;
import app.resources.ViewIds;

public class ScrollDetailBinding extends DetailHeaderBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots for the layout; the include sits inside slot 1 (the content layout), and
        // its binding is placed in slot 3.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1, new String[]{"layout_grid_with_multiplier"}, new int[]{3}, new int[]{RawIds.layout_grid_with_multiplier});
        // Eight views come by id; the root, content layout, button and include are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.detailFooterText, 4);
        sViewsWithIds.put(ViewIds.detailIconThird, 5);
        sViewsWithIds.put(ViewIds.detailIconSecond, 6);
        sViewsWithIds.put(ViewIds.detailIconFirst, 7);
        sViewsWithIds.put(ViewIds.detailBarrierBottom, 8);
        sViewsWithIds.put(ViewIds.detailSubtitleText, 9);
        sViewsWithIds.put(ViewIds.detailTitleText, 10);
        sViewsWithIds.put(ViewIds.detailBarrierTop, 11);
    }
    // views
    private final NestedScrollView scrollView;
    private final ConstraintLayout contentLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public ScrollDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 scroll view, 1 content, 2 button, 3 include, 4 footer, 5 to 7 icons from third
        // to first, 8 bottom barrier, 9 subtitle, 10 title, 11 top barrier.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }
    private ScrollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding's change reports.
        super(bindingComponent, root, 1
            , (Barrier) bindings[11]
            , (Barrier) bindings[8]
            , (Button) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (LotteryInfoBinding) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers the child, so its property changes arrive in onFieldChange as local field 0.
        setContainedBinding(gridInclude);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding too.
        if (gridInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the bit that attaches the click listener.
                dirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind covers both layouts.
        gridInclude.invalidateAll();
        requestRebind();
    }

    private boolean onChangeGrid(LotteryInfoBinding GridInclude, int fieldId) {
        // Only a multiplier change is accepted: it sets 0x1 and returns true, while any other
        // field id returns false.
        if (fieldId == BR.multiplier) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the included binding registered through setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeGrid((LotteryInfoBinding) object, fieldId);
        }
        return false;
    }



    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        // Forwarded so the child observes with the same lifecycle owner.
        gridInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel; a value of another type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((LotteryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LotteryInfoViewModel viewModel) {
        this.actionModel = viewModel;
        synchronized(this) {
            // 0x2 marks the model. executeBindings changes no view on this bit, because
            // actionModel is read only when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Copying actionModel to a local keeps the null check and the call on one reference; a null
     * model makes the click do nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        LotteryInfoViewModel viewModel = actionModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.triggerNavigation();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the word is 0x4, so the listener is set; a later
        // setViewModel leaves 0x2, which skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
        // Runs outside the flag check, so the child's own pending changes are applied on every
        // bind.
        ViewDataBinding.executeBindingsOn(gridInclude);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gridInclude.multiplier
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
