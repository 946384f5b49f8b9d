/*
 * Binds a MaterialCardView whose content is an included layout_syndicate_card, with its own
 * binding in slot 1. setVariable takes a SyndicateTicketText, a SyndicateItem and a title String.
 * Each setter stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings then pushes only the changed values into the included binding and runs that
 * binding's pending work at once. Lifecycle owner, invalidation and pending checks are forwarded
 * to the included binding as well.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import app.format.SyndicateTicketText;
import app.money.SyndicateItem;
import app.resources3.BindingVariables;
import app.resources3.LayoutIds;

public class SyndicateCardBinding extends FragmentBinding
{
    /**
     * Declares one nested layout placed in slot 1 of the two-slot mapped array; no view is mapped
     * by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mboundView0;
    private long mDirtyFlags;
    private final SyndicateCardBaseBinding mboundView01;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "layout_syndicate_card" }, new int[] { 1 }, new int[] { LayoutIds.layout_syndicate_card });
        sViewsWithIds = null;
    }
    
    public SyndicateCardBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, SyndicateCardBinding.sIncludes, SyndicateCardBinding.sViewsWithIds));
    }
    
    private SyndicateCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        this.mboundView01 = (SyndicateCardBaseBinding)array[1];
        this.setContainedBinding(this.mboundView01);
        (this.mboundView0 = (MaterialCardView)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * The mapping is model to setItem, item to setListModel and syndicateTitle to setQuery; a
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BindingVariables.model == n) {
            this.setItem((SyndicateTicketText)o);
            return true;
        }
        if (BindingVariables.item == n) {
            this.setListModel((SyndicateItem)o);
            return true;
        }
        if (BindingVariables.syndicateTitle == n) {
            this.setQuery((String)o);
            return true;
        }
        return false;
    }
    
    /**
     * The bits are 0x1 for itemModel, 0x2 for listModel, 0x4 for query and 0x8 for full
     * invalidation; each mask below pairs one input bit with 0x8.
     */
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SyndicateTicketText itemModel = this.itemModel;
        final SyndicateItem listModel = this.listModel;
        final String query = this.query;
        // Example: after setQuery alone the flags are 0x4, so only the 0xC test passes and only
        // the title is pushed; after invalidateAll the flags are 0x8 and all three values are
        // pushed.
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            this.mboundView01.setCardModel(itemModel);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            this.mboundView01.setSyndicateItem(listModel);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.mboundView01.setSyndicateTitle(query);
        }
        // Runs the included binding's pending bindings now, in this pass, so it shows the values
        // just set.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }
    
    /**
     * Reports pending work if this binding's flags are nonzero or the included binding still has
     * some.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mboundView01.hasPendingBindings();
    }
    
    /**
     * Invalidates the included binding too, so both apply all values on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public void setItem(final SyndicateTicketText itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }
    
    @Override
    public void setQuery(final String query) {
        this.query = query;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingVariables.syndicateTitle);
        super.requestRebind();
    }
    
    public void setListModel(final SyndicateItem listModel) {
        this.listModel = listModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
}
