/*
 * Binds a card holding three texts and a barrier; the only view property it sets is the card
 * background, and that always uses Appearance.SINGLE. Construction maps all views, passes them to
 * BarrierTextBinding and requests a full bind. executeBindings applies the background only when
 * the full-rebind bit 0x2 is set, so invalidateAll is what triggers it. setItem stores the
 * BoardR6SubGameItem in cardModel.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.board.items.BoardR6SubGameItem;
import app.resources.BR;
import app.resources.ViewIds;

public class CardBarrierBinding extends BarrierTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * All four child views are located by id; only the root card comes from its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.cardFirstText, 1);
        sViewsWithIds.put(ViewIds.cardBarrier, 2);
        sViewsWithIds.put(ViewIds.cardThirdText, 3);
        sViewsWithIds.put(ViewIds.cardSecondText, 4);
    }
    // views
    private final MaterialCardView card;

    public CardBarrierBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 card, 1 first text, 2 barrier, 3 third text, 4 second text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private CardBarrierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.card = (MaterialCardView) bindings[0];
        // Only the root carries a locating tag here, so only its tag is cleared.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // Sets 0x2, the one bit executeBindings acts on.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item and returns false for other ids; a value of another type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((BoardR6SubGameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(BoardR6SubGameItem item) {
        this.cardModel = item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Appearance appearance = null;
        // The background doesn't depend on the item. Example: after construction the word is 0x2,
        // so SINGLE is read here and passed to setCardBackground below.
        if ((dirtyFlags & 0x2L) != 0) {



                // read Appearance.SINGLE
                appearance = app.board.items.Appearance.SINGLE;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            CardBindingsKt.setCardBackground(this.card, appearance);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
