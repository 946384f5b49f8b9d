/*
 * Binds a card layout to a NormalBoardItem. The two-argument constructor looks up three views,
 * stores them through CardBindingBase and schedules a first pass. executeBindings applies a MIDDLE
 * card background only on a full invalidation. The model set through setModel or setVariable is
 * stored but not read during binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.CardBindingsKt;
import app.items.NormalBoardItem;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.board.items.Appearance;

public class CardBinding extends CardBindingBase  {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    /**
     * Maps the label and value view ids to slots 1 and 2 of the array returned by mapBindings;
     * slot 0 holds the card view.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    static {
        viewsWithIds.put(ViewIds.boardLabel, 1);
        viewsWithIds.put(ViewIds.boardValue, 2);
    }

    /**
     * Bit 0x2 marks a full invalidation. Starting at -1 sets every bit, so hasPendingBindings
     * reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;


    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object  variable) {
        if (BindingVariables.model == variableId) {
            setModel((NormalBoardItem) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Only stores the item: no dirty bit is set and no rebind is requested.
     */
    public void setModel(@Nullable NormalBoardItem item) {
        this.model = item;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A bit set by another thread after this point
        // is then kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }




        // Only the 0x2 bit from invalidateAll triggers this, so the background is set once after
        // construction and again after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            CardBindingsKt.setCardBackground(this.cardView, Appearance.MIDDLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    /**
     * bindings[0] is the card view, and slots 1 and 2 are the label and value views placed by
     * viewsWithIds. invalidateAll must come last, after the views are assigned, because the pass
     * it requests touches cardView.
     */
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


}
