/*
 * Binds a card layout whose second text shows the price of a TicketPriceItem. setVariable or
 * setAmountData stores the item and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it reads the
 * price and passes it to TextViewBindings.setDecimalText. The first text and the card itself get
 * no bound value here.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import java.math.BigDecimal;

import app.binding3.TextViewBindings;
import app.board.items.TicketPriceItem;
import app.resources.OffsetConstants;
import app.resources.ViewIds;

public class CardAmountBinding extends TextPairBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // firstText is found by view id and fills slot 2. Slots 0 and 1 are the root card and
        // secondText, which are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ViewIds.firstText, 2);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public CardAmountBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (OffsetConstants.dataId == variableId) {
            setAmountData((TicketPriceItem) variable);
            return true;
        }
        return false;
    }

    public void setAmountData(@Nullable TicketPriceItem AmountData) {
        this.mAmountData = AmountData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.dataId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives mid-bind therefore
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketPriceItem amountData = mAmountData;
        BigDecimal amountDataPrice = null;

        // Mask 0x3 is the data bit or full invalidation. For example, setAmountData(null) sets
        // 0x1, so the price stays null and null is handed to the text setter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (amountData != null) {
                    // read amountData.price
                    amountDataPrice = amountData.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setDecimalText(this.secondText, amountDataPrice);
        }
    }

}
