/*
 * Binds a card with two id-mapped text views to a SubscriptionLotteryNameItem. mapBindings fills
 * three slots, the card at 0 and the texts at 1 and 2, and the texts go to the superclass in that
 * order. The constructor then calls invalidateAll, so the first executeBindings pass runs with the
 * full-rebind bit set. That pass gives the card the TOP appearance through CardBindingsKt. The
 * item stored by setItem raises no dirty bit and is not read in executeBindings.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.board.items.SubscriptionLotteryNameItem;
import app.resources.OffsetConstants;
import resources.ViewIds;

public class CardTextBinding extends TextPairBinding4 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.topFirstText, 1);
        sViewsWithIds.put(ViewIds.topSecondText, 2);
    }

    /**
     * Bit 0x2 marks a full rebind; the initial all-ones value keeps hasPendingBindings true until
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final MaterialCardView cardView;

    public CardTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void setItem(@androidx.annotation.Nullable SubscriptionLotteryNameItem Item) {
        this.mModel = Item;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false.
        if (OffsetConstants.item == variableId) {
            setItem((SubscriptionLotteryNameItem) variable);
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
        synchronized(this) {
            flag0 = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The background depends on no variable, so it is set only on a full rebind, for example
        // with flags 0x2 after invalidateAll.
        if ((flag0 & 0x2L) != 0x0L) {
            CardBindingsKt.setCardBackground(this.cardView, Appearance.TOP);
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
}
