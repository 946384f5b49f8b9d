/*
 * Binds a root ConstraintLayout that holds one RecyclerView. The constructor maps two slots, the
 * root at 0 and the recycler at 1, hands the recycler to RecyclerBinding and schedules a first
 * rebind. A CylalixViewModel arriving through setVariable is kept in the inherited field;
 * executeBindings only clears flags, so binding changes no view.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.cylalix.viewmodel.CylalixViewModel;

public class ListBinding extends RecyclerBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.listRecycler, 1);
    }
    
    public ListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ListBinding.sIncludes, ListBinding.sViewsWithIds));
    }
    
    private ListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (RecyclerView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        // Marks the root view as owned by this binding once its mapping tag has been cleared.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int i, final Object o, final int n) {
        return false;
    }
    
    /**
     * Only BindingVariables.viewModel is accepted; a value of another type throws
     * ClassCastException and other ids return false.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BindingVariables.viewModel == n) {
            this.setViewModel((CylalixViewModel)o);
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
    
    /**
     * Sets the flags to 2, so hasPendingBindings reports true until the next executeBindings
     * clears them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    /**
     * Stores the model only, with no dirty bit and no rebind request.
     */
    public void setViewModel(final CylalixViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
