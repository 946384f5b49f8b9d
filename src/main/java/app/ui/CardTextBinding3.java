/*
 * Binds a card layout whose background follows the appearance of a DurationItem. The two text
 * views are found by id and receive no bound value here. setCardData, also reached through
 * setVariable with the data id, stores the item in the inherited viewModel field and sets bit 0x1;
 * invalidateAll sets 0x2. executeBindings clears the bits and, when either is set, reads the
 * appearance and passes it with the card to CardBindingsKt.setCardBackground.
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

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.board.items.DurationItem;
import app.resources.OffsetConstants;
import app.resources.ViewIds;

public class CardTextBinding3 extends BaseTwoTextLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
            // The two text views fill slots 1 and 2 by id. Slot 0 is the root card, so the mapped
            // array has three entries.
            sViewsWithIds.put(ViewIds.firstTextView, 1);
            sViewsWithIds.put(ViewIds.secondTextView, 2);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public CardTextBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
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

    public void setCardData(@Nullable DurationItem CardData) {
        // The item goes into the base class's viewModel field, which executeBindings reads back.
        this.viewModel = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.dataId);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (OffsetConstants.dataId == variableId) {
            setCardData((DurationItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps a change made during binding as a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DurationItem cardData = viewModel;
        Appearance cardDataAppearance = null;

        // A null item leaves the appearance null. That null is still passed to setCardBackground,
        // because the write depends only on the flags.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cardData != null) {
                    // read cardData.appearance
                    cardDataAppearance = cardData.getAppearance();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CardBindingsKt.setCardBackground(this.cardView, cardDataAppearance);
        }
    }

}
