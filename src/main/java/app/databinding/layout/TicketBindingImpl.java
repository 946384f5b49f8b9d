/*
 * Binds a ticket layout to a DrawSummaryViewModel through two click handlers: a click on titleText
 * calls showResults and a click on buttonFirst calls close, each only while a view model is set.
 * No LiveData is observed, so the dirty flags carry just 0x1 for a new view model and 0x2 for full
 * invalidation. executeBindings acts only on 0x2, by attaching both listeners. Views are found by
 * tag or id in one mapBindings pass and stored by TicketBinding.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import drawsummary.DrawSummaryViewModel;
import app.lottery.BR;
import app.lottery.ViewIds;
import cz.garrimex.loterie.weltator.view.StrokeTextView;

public class TicketBindingImpl extends TicketBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Untagged views get indices 3 to 12 by id; 0 to 2 are the tagged root, titleText and
        // buttonFirst.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ticketSpaceThird, 3);
        sViewsWithIds.put(ViewIds.ticketImageSecond, 4);
        sViewsWithIds.put(ViewIds.ticketSpaceSecond, 5);
        sViewsWithIds.put(ViewIds.ticketImageFirst, 6);
        sViewsWithIds.put(ViewIds.ticketSpaceFirst, 7);
        sViewsWithIds.put(ViewIds.ticketImageThird, 8);
        sViewsWithIds.put(ViewIds.ticketBodyText, 9);
        sViewsWithIds.put(ViewIds.ticketStrokeText, 10);
        sViewsWithIds.put(ViewIds.ticketSpaceFourth, 11);
        sViewsWithIds.put(ViewIds.ticketButtonSecond, 12);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener1;

    private long mDirtyFlags = -1L;

    public TicketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots hold indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows TicketBinding's parameters: buttonSecond is the third argument yet is read
        // from index 12.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[12]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (Space) bindings[7]
                , (Space) bindings[5]
                , (Space) bindings[3]
                , (Space) bindings[11]
                , (TextView) bindings[9]
                , (StrokeTextView) bindings[10]
        );
        this.titleText.setTag(null);
        this.buttonFirst.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new ClickCallback(this, 2);
        clickListener1 = new ClickCallback(this, 1);
        // Runs after both listener fields are set, since the scheduled pass attaches them.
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
            // 0x2 is the only bit executeBindings tests.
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
            setViewModel((DrawSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DrawSummaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No view reads the model, so this bit yields a pass that changes no view; onClick
            // reads the model at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 1 leads to showResults and id 2 to close; any other id is ignored, and neither acts
        // while the view model is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                DrawSummaryViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showResults();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DrawSummaryViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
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
            // Reading and clearing under one lock keeps bits set during the pass for the next one.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are final objects, so they are attached once per full rebind rather than
            // on each view model change.
            this.titleText.setOnClickListener(this.clickListener1);
            this.buttonFirst.setOnClickListener(this.clickListener2);
        }
    }
}
