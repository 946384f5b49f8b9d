/*
 * Binds the bottom card of a result list to a UsersSharesPriceItem and shows its shares price as
 * decimal text. setSummary stores the item, raises the item bit, notifies observers and schedules
 * a rebind. executeBindings splits the work by bit: a full rebind gives the card the BOTTOM
 * appearance, while either bit refreshes valueView from getSharesPrice.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.resources3.BindingVariables;
import app.ids2.ViewIds;
import app.comparison.UsersSharesPriceItem;
import app.binding3.TextViewBindings;

public class ResultCardBinding extends AbstractTextPairBinding2 {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // labelText goes to slot 2, which is passed as the first superclass argument.
        sViewsWithIds.put(ViewIds.labelText, 2);
    }
    // bit 0: item changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final MaterialCardView cardView;

    public ResultCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void setSummary(@androidx.annotation.Nullable UsersSharesPriceItem Item) {
        this.item = Item;
        // Uses the same lock as executeBindings, so the bit is not lost between that method's read
        // and reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setSummary((UsersSharesPriceItem) variable);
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
        long branch0;
        BigDecimal item$sharesPrice = null;
        UsersSharesPriceItem item = this.item;
        // branch0 keeps the 0x1 and 0x2 bits: flags 0x1 after setSummary yield 1, and flags 0x2
        // after invalidateAll yield 2.
        branch0 = flag0 & 0x3L;
        if (branch0 != 0x0L) {
            // A null item leaves the price null, and that null is still handed to setDecimalText.
            if (item != null) {
                item$sharesPrice = item.getSharesPrice();
            }
        }
        // Only bit 0x2 restyles the card, so a new item (flags 0x1) updates the text but leaves
        // the background as it was.
        if ((flag0 & 0x2L) != 0x0L) {
            CardBindingsKt.setCardBackground(this.cardView, Appearance.BOTTOM);
        }
        if (branch0 != 0x0L) {
            TextViewBindings.setDecimalText(this.valueView, item$sharesPrice);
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

    private ResultCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 are passed in that order to AbstractTextPairBinding2; slot 0 is the card.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Only the card and the value view have their tags cleared; labelText is not touched here.
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
