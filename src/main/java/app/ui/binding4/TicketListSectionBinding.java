/*
 * Binds a ConstraintLayout holding a title TextView and a RecyclerView, mapped into slots 1 and 2
 * of a three-slot array. The only view it writes is the title. executeBindings reads the title
 * resource id from the SectionTitleMapper and sets it on the text view whenever setListModel or
 * invalidateAll has marked the flags. A CylalixListWithTitle from setVariable is stored without
 * marking anything.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.syndicate5.CylalixListWithTitle;
import app.ui.title.SectionTitleMapper;

public class TicketListSectionBinding extends TicketListBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler needs an id entry; the title view reaches slot 1 through its binding tag,
     * which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.ticketListRecycler, 2);
    }
    
    public TicketListSectionBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, TicketListSectionBinding.sIncludes, TicketListSectionBinding.sViewsWithIds));
    }
    
    private TicketListSectionBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The recycler from slot 2 is passed before the title from slot 1, matching
        // TicketListBinding's parameter order.
        super(bindingComponent, view, 0, (RecyclerView)array[2], (TextView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int i, final Object o, final int n) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // The row's item comes under BR.item, which is also the number of model: the item is read first.
        if (BindingVariables.item == n) {
            this.setViewModel((CylalixListWithTitle)o);
            return true;
        }
        if (BindingVariables.model == n) {
            this.setListModel((SectionTitleMapper)o);
            return true;
        }
        return false;
    }
    
    /**
     * Bit 0x1 comes from setListModel and bit 0x4 from invalidateAll; the 0x5 mask reacts to
     * either.
     */
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SectionTitleMapper listModel = this.listModel;
        int titleResId;
        // Example: after the constructor the flags are 4, and 4 & 5 is nonzero, so the title is
        // set from getTitleResId; with no listModel yet the id falls back to 0.
        if ((mDirtyFlags & 0x5L) != 0x0L && listModel != null) {
            titleResId = listModel.getTitleResId();
        }
        else {
            titleResId = 0;
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.titleView.setText(titleResId);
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    /**
     * Sets bit 0x1, notifies observers of BindingVariables.model and requests a rebind, so the
     * next pass reloads the title.
     */
    @Override
    public void setListModel(final SectionTitleMapper listModel) {
        this.listModel = listModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }
    
    /**
     * Stores the list only; the title pass ignores it.
     */
    public void setViewModel(final CylalixListWithTitle viewModel) {
        this.viewModel = viewModel;
    }
}
