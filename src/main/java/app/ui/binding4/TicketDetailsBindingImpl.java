/*
 * Fills two text views from a SyndicateDescriptionItem: the count text gets the syndicate id and
 * the note text gets the label of the syndicate size. setTicketInfo sets bit 0x1, notifies
 * BR.model and requests a rebind; invalidateAll sets bit 0x2. Under mask 0x3, executeBindings
 * walks the item null-safely and then writes both texts. The other five text views are only
 * located.
 */
package app.ui.binding4;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize;
import app.items.SyndicateDescriptionItem;
public class TicketDetailsBindingImpl extends TicketDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots found by ID: 3 price, 4 date, 5 status, 6 title and 7 subtitle. Slots 0, 1 and 2 are
     * the root, the count text and the note text.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ticketPriceText, 3);
        viewsWithIds.put(R.id.ticketDateText, 4);
        viewsWithIds.put(R.id.ticketStatusText, 5);
        viewsWithIds.put(R.id.ticketTitleText, 6);
        viewsWithIds.put(R.id.ticketSubtitleText, 7);
    }

    @NonNull
    private final ConstraintLayout layout;
    private long mDirtyFlags = -1L;

    public TicketDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private TicketDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order is title, subtitle, price, count, date, status, note, hence
        // the slot order 6, 7, 3, 1, 4, 5, 2.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        countText.setTag(null);
        noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setTicketInfo((SyndicateDescriptionItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTicketInfo(@Nullable SyndicateDescriptionItem Layout) {
        this.ticketInfo = Layout;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SyndicateDescriptionItem layout = ticketInfo;
        String nullableString = null;
        String nullableString1 = null;
        SyndicateSize nullableEnum = null;
        // Mask 0x3 covers both the setter bit and the invalidateAll bit, so either one refreshes
        // the two texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (layout != null) {
                nullableString = layout.getSyndicateId();
                nullableEnum = layout.getSyndicateSize();
            }
            // Null carries down the chain: a null item leaves the size null, and a null size
            // leaves the label null, so both texts receive null instead of a call on null.
            if (nullableEnum != null) {
                nullableString1 = nullableEnum.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, an item with id "A1" and a size labelled "Small" puts "A1" in countText
            // and "Small" in noteText.
            TextViewBindingAdapter.setText(this.countText, nullableString);
            TextViewBindingAdapter.setText(this.noteText, nullableString1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, which executeBindings treats like a new item by
            // re-reading both values.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
