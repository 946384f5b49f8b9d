/*
 * Binds a list layout to a MenuViewModel with a single behaviour: clicking confirmButton calls
 * onConfirmClick on whichever view model is set at that moment. The view model setter and
 * invalidateAll only set dirty bits, 0x1 and 0x2, and request a rebind. executeBindings reads and
 * clears them and, on 0x2, attaches the listener. Views come from one mapBindings pass over 8
 * slots and are stored in TicketListBinding.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import app.lottery.BR;
import app.lottery.ViewIds;
import app.menuitems.MenuViewModel;
import cz.garrimex.loterie.core.ui.custom.TopCropWithTranslationImageView;

public class TicketListBindingImpl extends TicketListBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Untagged views found by id take indices 2 to 7; 0 is the root and 1 the tagged confirm
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.topCropImage, 2);
        sViewsWithIds.put(ViewIds.imageThird, 3);
        sViewsWithIds.put(ViewIds.imageFirst, 4);
        sViewsWithIds.put(ViewIds.imageSecond, 5);
        sViewsWithIds.put(ViewIds.titleText, 6);
        sViewsWithIds.put(ViewIds.ticketListRecycler, 7);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener1;

    private long mDirtyFlags = -1L;

    public TicketListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TicketListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (TopCropWithTranslationImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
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
            // Full invalidation sets 0x2, the only bit executeBindings tests.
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
        // Returns false for ids other than BR.viewModel; a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MenuViewModel ViewModel) {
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
        MenuViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set does nothing; sourceId is not checked because only the
        // callback numbered 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onConfirmClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps bits set during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is final, so attaching it on each full rebind is enough.
            this.confirmButton.setOnClickListener(this.clickListener1);
        }
    }
}
