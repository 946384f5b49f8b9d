/*
 * Binds a BoardsHeaderItem to a card by passing the item's Appearance to
 * CardBindingsKt.setCardBackground. setViewModel sets value 1 and invalidateAll sets value 2, and
 * each then requests a rebind. executeBindings snapshots and clears the bits and restyles the card
 * when either is set. The icon and title views are located but not written.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.CardBindingsKt;
import app.board.items.Appearance;
import app.items.BoardsHeaderItem;
import app.resources3.BR;
import app.resources3.R;

public class CardIconBindingImpl extends CardIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setViewModel((BoardsHeaderItem) variable);
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and icon are found by id into slots 1 and 2; the card root takes slot 0.
        sViewsWithIds.put(R.id.boardsHeaderTitle, 1);
        sViewsWithIds.put(R.id.boardsHeaderIcon, 2);
    }

    public CardIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void setViewModel(BoardsHeaderItem boardsHeaderItem) {
        this.viewModel = boardsHeaderItem;
        synchronized (this) {
            // Locked to match the snapshot-and-clear in executeBindings.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        Appearance appearance;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BoardsHeaderItem boardsHeaderItem = this.viewModel;
        // With no item the appearance stays null, and the card background is still set, with null.
        if ((3 & flags) == 0 || boardsHeaderItem == null) {
            appearance = null;
        } else {
            appearance = boardsHeaderItem.getStyle();
        }
        if ((3 & flags) != 0) {
            CardBindingsKt.setCardBackground(this.cardView, appearance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-refresh bit, which mask 3 covers.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    private CardIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon argument comes from slot 2 and the title from slot 1, matching the id map
        // above.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        // The value -1 marks everything pending until invalidateAll below.
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
