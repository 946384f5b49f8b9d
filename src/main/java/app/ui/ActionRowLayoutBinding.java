/*
 * Binds a row layout to a SheetViewModel. Construction maps the inflated views into an array,
 * hands them to ActionRowBinding and schedules a first full bind. The only bound behaviour is
 * click handling: executeBindings attaches one PositionClickListener to the button and another to
 * the icon. onItemClick reads the current actionModel at click time and calls confirm on it when
 * it is set. A dirty-flag word records what changed: setItem and invalidateAll set bits under the
 * instance lock, and executeBindings takes and clears them.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bottomsheet.SheetViewModel;
import app.clicks.PositionClickListener;
import app.resources.BR;
import app.resources.ViewIds;

public class ActionRowLayoutBinding extends ActionRowBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots in the bindings array; views without an entry here are located
     * by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.actionRowSubtitle, 3);
        sViewsWithIds.put(ViewIds.actionRowTitle, 4);
    }
    // views
    private final ConstraintLayout root;
    // listeners
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    public ActionRowLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: 0 root, 1 icon, 2 button, 3 subtitle, 4 title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private ActionRowLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the binding tags on the views that were located by tag, now that they are held in
        // fields.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new PositionClickListener(this, 2);
        firstClickListener = new PositionClickListener(this, 1);
        // Sets the dirty word to 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a concurrent update is not
        // missed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending bits with the full-rebind bit rather than ORing; 0x2 is the
                // only bit executeBindings acts on.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, so the caller can tell the variable
        // isn't used here; a value of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setItem((SheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(SheetViewModel item) {
        this.actionModel = item;
        // Marks bit 0x1. executeBindings checks only 0x2, so a new item changes no view; the model
        // is read when a click arrives.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Copies actionModel into a local once, so the null check and the call use the same reference
     * even if setItem runs meanwhile. Both ids (1 from the icon, 2 from the button) call confirm,
     * and a null model makes the click do nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        switch(position) {
            case 2: {

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SheetViewModel viewModel = actionModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.confirm();
                    }
                break;
            }

            case 1: {

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SheetViewModel viewModel = actionModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.confirm();
                    }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the word is 0x2, so both listeners are attached; a later
        // setItem leaves only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(secondClickListener);
            this.iconView.setOnClickListener(firstClickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
