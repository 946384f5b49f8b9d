/*
 * Binds a MaterialCardView holding title and subtitle texts, passed from slots 1 and 2 to
 * PriceCardBinding. The only binding work styles the root card with Appearance.MIDDLE, and it runs
 * only when bit 0x2 is set. A SyndicateTypeItem from setVariable is only stored.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.board.items.Appearance;
import app.adapters.CardBindingsKt;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.ticket.items.SyndicateTypeItem;

public class PriceCardVariantBinding extends PriceCardBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the title and slot 2 the subtitle, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mboundView0;
    private long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.priceCardTitle, 1);
        PriceCardVariantBinding.sViewsWithIds.put(ViewIds.priceCardSubtitle, 2);
    }
    
    public PriceCardVariantBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, PriceCardVariantBinding.sIncludes, PriceCardVariantBinding.sViewsWithIds));
    }
    
    private PriceCardVariantBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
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
     * Accepts BindingVariables.item cast to SyndicateTypeItem; a wrong type throws
     * ClassCastException, and other ids return false.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BindingVariables.item == n) {
            this.setViewModel((SyndicateTypeItem)o);
            return true;
        }
        return false;
    }
    
    /**
     * Reads and clears the flags under the lock, then works on the copy, so a bit set meanwhile is
     * kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after the constructor the flags are 2, so the card gets the MIDDLE background
        // once; a later pass with flags 0 skips it.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            CardBindingsKt.setCardBackground(this.mboundView0, Appearance.MIDDLE);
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
     * Stores the item without marking anything dirty, so the next pass does not restyle the card.
     */
    public void setViewModel(final SyndicateTypeItem viewModel) {
        this.viewModel = viewModel;
    }
}
