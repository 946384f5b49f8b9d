/*
 * Binds a ConstraintLayout holding one TextView, which reaches slot 1 by its binding tag because
 * no view has an id entry. Its only binding step fills that view through
 * TextViewBindings.setLinkText with the string StringIds.ticketSummaryText. That step runs when
 * the 0x2 bit set by invalidateAll is present. A CountdownItem from setVariable is stored but not
 * read in the binding pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.TextViewBindings;
import app.resources3.BindingVariables;
import app.resources3.StringIds;
import ticket.items.CountdownItem;

public class TicketSummaryBinding extends TextLayoutBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    
    public TicketSummaryBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, TicketSummaryBinding.sIncludes, TicketSummaryBinding.sViewsWithIds));
    }
    
    private TicketSummaryBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        // Clears the text view's binding tag after mapping, as was done for the root.
        this.textView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int i, final Object o, final int n) {
        return false;
    }
    
    /**
     * Only BindingVariables.item is taken, cast to CountdownItem; a wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BindingVariables.item == n) {
            this.setItemData((CountdownItem)o);
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: the constructor's invalidateAll leaves 2, so the first pass loads the text;
        // passes with flags 0 leave it as is. Each run reads the string from the view's own
        // resources.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            TextViewBindings.setLinkText(this.textView, this.textView.getResources().getString(StringIds.ticketSummaryText), false);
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
     * Stores the item only; the text does not change from this call.
     */
    public void setItemData(final CountdownItem itemData) {
        this.itemData = itemData;
    }
}
