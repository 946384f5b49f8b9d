/*
 * Binds a MaterialCardView with title and subtitle texts, mapped into slots 1 and 2 and handed to
 * TwoTextLayoutBinding in that order. Its binding pass only gives the card the Appearance.TOP
 * background. That step is triggered by the 0x2 bit set by invalidateAll, which the constructor
 * calls. A SyndicateSizeItem from setVariable is stored without affecting that pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.ticket.items.SyndicateSizeItem;

public class TicketCardBinding extends TwoTextLayoutBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mboundView0;
    private long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.ticketCardTitle, 1);
        TicketCardBinding.sViewsWithIds.put(ViewIds.ticketCardSubtitle, 2);
    }
    
    public TicketCardBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, TicketCardBinding.sIncludes, TicketCardBinding.sViewsWithIds));
    }
    
    private TicketCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[1], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (MaterialCardView)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int i, final Object o, final int n) {
        return false;
    }
    
    /**
     * Accepts BindingVariables.item as a SyndicateSizeItem; other ids return false and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BindingVariables.item == n) {
            this.setViewState((SyndicateSizeItem)o);
            return true;
        }
        return false;
    }
    
    /**
     * Copies and zeroes the flags inside the lock, then acts on the copy, so bits set by another
     * thread during the pass are not lost.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            CardBindingsKt.setCardBackground(this.mboundView0, Appearance.TOP);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Any later call sets the flags back to 2, so the next pass reapplies the TOP background.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    /**
     * Keeps the item in the inherited field only; no dirty bit or rebind follows.
     */
    public void setViewState(final SyndicateSizeItem viewState) {
        this.viewState = viewState;
    }
}
