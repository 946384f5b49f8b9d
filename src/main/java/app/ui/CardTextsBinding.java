/*
 * Binds a card row with two text views to a SubscriptionLotteryIdItem and gives the card the
 * MIDDLE appearance. The constructor maps three slots, passes slots 1 and 2 to TwoTextRowBinding
 * as firstText and secondText, keeps slot 0 as the card and calls invalidateAll. executeBindings
 * then applies the background once the full-rebind bit is set. setTextData only stores the item in
 * the inherited field.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.board.items.SubscriptionLotteryIdItem;
import app.resources.OffsetConstants;
import resources.ViewIds;

public class CardTextsBinding extends TwoTextRowBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // firstText fills slot 1 and secondText slot 2, matching the constructor's argument order.
        sViewsWithIds.put(ViewIds.firstText, 1);
        sViewsWithIds.put(ViewIds.secondText, 2);
    }
    /**
     * Set to 0x2 by invalidateAll and to 0 by executeBindings; no setter in this class raises any
     * other bit.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final MaterialCardView cardView;

    public void setTextData(@androidx.annotation.Nullable SubscriptionLotteryIdItem Item) {
        this.data = Item;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (OffsetConstants.item == variableId) {
            setTextData((SubscriptionLotteryIdItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object a, int b) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long flag0;
        // Reading and clearing together under the lock means an invalidateAll that races with this
        // pass is not lost.
        synchronized(this) {
            flag0 = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor leaves the flags at 0x2, so the first pass styles the card; any later
        // pass with flags 0 does nothing.
        if ((flag0 & 0x2L) != 0x0L) {
            CardBindingsKt.setCardBackground(this.cardView, Appearance.MIDDLE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    public CardTextsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardTextsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
