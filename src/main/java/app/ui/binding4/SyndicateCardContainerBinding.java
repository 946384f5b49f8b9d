/*
 * Wraps the included syndicate card layout inside a MaterialCardView and forwards the card model,
 * item and title to the included binding. Each setter stores the value, sets a container dirty bit
 * (card model 0x1, item 0x2, title 0x4) and requests a rebind. executeBindings pushes only the
 * changed values into the included binding through its abstract setters and then runs that
 * binding's pending work in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * all reach through to the included binding as well.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.format.SyndicateTicketText;
import app.money.SyndicateItem;
import cylalix.BR;
import cylalix.R;

public class SyndicateCardContainerBinding extends SyndicateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 2 slots: the card root at 0 and the included layout at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include is declared on the view at slot 0, fills slot 1 and is inflated from
        // layout_syndicate_card.
        sIncludes.setIncludes(0, 
            new String[] {"layout_syndicate_card"},
            new int[] {1},
            new int[] {R.layout.layout_syndicate_card});
        sViewsWithIds = null;
    }
    /**
     * Typed as the abstract card binding, so any implementation of its setters can be used here.
     */
    private final SyndicateCardBaseBinding mboundView1;
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public SyndicateCardContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates the included card and stores its binding object, not a view, in
        // bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SyndicateCardContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (SyndicateCardBaseBinding) bindings[1];
        // Registers the included binding as a child so that rebinds can cascade into it.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included card is invalidated too, so a full refresh redraws it even if the three
        // values are unchanged.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts whether it sits here or in the included card.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model, BR.item and BR.title are accepted; anything else returns false.
        if (BR.model == variableId) {
            setCardModel((SyndicateTicketText) variable);
        }
        else if (BR.item == variableId) {
            setSyndicateItem((SyndicateItem) variable);
        }
        else if (BR.title == variableId) {
            setSyndicateTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(@Nullable SyndicateTicketText CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            // 0x1 is the card model here; the included SyndicateCardBinding2 uses 0x2 for the same
            // value, so bits must not be copied across.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setSyndicateItem(@Nullable SyndicateItem SyndicateItem) {
        this.mSyndicateItem = SyndicateItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSyndicateTitle(@Nullable java.lang.String SyndicateTitle) {
        this.mSyndicateTitle = SyndicateTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding's LiveData observers follow the same
        // lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SyndicateTicketText cardModel = mCardModel;
        SyndicateItem syndicateItem = mSyndicateItem;
        java.lang.String title = mSyndicateTitle;

        // 0x9 = card model (0x1) | invalidate-all (0x8); e.g. after setCardModel only this forward
        // runs, and the included binding then sets its own bit 0x2.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setCardModel(cardModel);
        }
        // 0xa = item (0x2) | invalidate-all (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setSyndicateItem(syndicateItem);
        }
        // 0xc = title (0x4) | invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setSyndicateTitle(title);
        }
        // Runs the included binding's pending work now, after the forwarded values have set its
        // dirty bits, so the card is drawn in this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardModel
        flag 1 (0x2L): syndicateItem
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
