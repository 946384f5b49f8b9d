/*
 * Binds a BetItem to a lottery ticket card. The item's lottery tag drives the logo image and the
 * text in dateText, and the presence of syndicate metadata decides whether priceText and
 * statusText are shown. setViewModel marks 0x1 and invalidateAll sets 0x2, and executeBindings
 * treats either the same way, re-reading both item fields and pushing them through the binding
 * adapters. nameText and the ticket RecyclerView are resolved but not bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.adapters.LotteryImageBindingsKt;
import app.adapters.TextViewBindingsKt;
import app.binding3.ViewBindingAdapter;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import cz.garrimex.loterie.lottery.LotteryTag;
import list.item.BetItem;

public class TicketCardBinding extends TicketListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The name text and the recycler are found by view id into slots 5 and 6; the card, the
        // logo and the other three texts are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.betItemNameText, 5);
        sViewsWithIds.put(ViewIds.betItemRecycler, 6);
    }

    /**
     * 0x1 marks a new item and 0x2 a full rebind; -1 keeps hasPendingBindings true before the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TicketCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots, and the super call maps 0 to card, 1 to logo, 6 to recycler, 5 to
        // nameText, 4 to dateText, 3 to priceText and 2 to statusText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.cardView.setTag(null);
        this.logoImage.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a list.item BetItem throws
        // ClassCastException.
        if (LayoutOffsets.item == variableId) {
            setViewModel((BetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No field of the item is observed, so changes inside a BetItem reach the card only when an
     * item is set again.
     */
    public void setViewModel(@Nullable BetItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LayoutOffsets.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BetItem ViewModel = this.viewModel;
        boolean statusTextViewsShouldClause = false;
        boolean logoImageContentDescription = false;
        LotteryTag ViewModelTicketLotteryTag = null;
        Object ViewModelSyndicateMetadata = null;

        // 0x3 covers both the new-item flag and the full-rebind flag, so either one triggers the
        // full recompute below.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the tag and the metadata null, which hides both texts and
                // hands null to the lottery adapters.
                if (ViewModel != null) {
                    // read ViewModel.lotteryTag
                    ViewModelTicketLotteryTag = ViewModel.getLotteryTag();
                    // read ViewModel.syndicateMetadata
                    ViewModelSyndicateMetadata = ViewModel.getSyndicateMetadata();
                }


            // read ViewModel.syndicateMetadata != null
            logoImageContentDescription = (ViewModelSyndicateMetadata) != (null);


            // For example, an item with syndicate metadata gives true, so priceText and statusText
            // are shown; without metadata both are hidden through ViewBindingAdapter.setVisible.
            statusTextViewsShouldClause = logoImageContentDescription;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters get the same tag: setLotteryImage for the logo and setLotteryNameText
            // for dateText.
            LotteryImageBindingsKt.setLotteryImage(this.logoImage, ViewModelTicketLotteryTag);
            TextViewBindingsKt.setLotteryNameText(this.dateText, ViewModelTicketLotteryTag);
            ViewBindingAdapter.setVisible(this.priceText, statusTextViewsShouldClause);
            ViewBindingAdapter.setVisible(this.statusText, statusTextViewsShouldClause);
        }
    }
}
