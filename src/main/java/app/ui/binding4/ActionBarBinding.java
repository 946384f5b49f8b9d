/*
 * Data binding for a root ConstraintLayout that holds a message text and negative and positive
 * buttons. The constructor maps the inflated views into a four-slot array, passes them to
 * ActionButtonsBinding and schedules a first rebind. A ClosedItem arriving through setVariable is
 * only stored, and executeBindings changes no view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import ticket.items.ClosedItem;

public class ActionBarBinding extends ActionButtonsBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block with each id-bearing view's slot in the mapped array: message 1,
     * negative button 2, positive button 3, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.actionBarMessage, 1);
        ActionBarBinding.sViewsWithIds.put(ViewIds.actionBarNegativeButton, 2);
        ActionBarBinding.sViewsWithIds.put(ViewIds.actionBarPositiveButton, 3);
    }
    
    public ActionBarBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, ActionBarBinding.sIncludes, ActionBarBinding.sViewsWithIds));
    }
    
    private ActionBarBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots are reordered to ActionButtonsBinding's parameter order: positive (3), negative
        // (2), message (1).
        super(bindingComponent, view, 0, (Button)array[3], (Button)array[2], (TextView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // Replaces the -1 set above with 2 and requests the first rebind.
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int i, final Object o, final int n) {
        return false;
    }
    
    /**
     * Accepts only BindingVariables.item, cast to ClosedItem; a value of another type throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BindingVariables.item == n) {
            this.setViewModel((ClosedItem)o);
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    /**
     * Stores the item without setting a dirty bit or requesting a rebind.
     */
    public void setViewModel(final ClosedItem viewModel) {
        this.viewModel = viewModel;
    }
}
