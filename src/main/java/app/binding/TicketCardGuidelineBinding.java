/*
 * Reads the BetItem's Ticket on each rebind and hands the ticket's fields to binding adapters and
 * to the card. The constructor finds the views, clears their tags and calls invalidateAll.
 * setViewModel stores the item, marks 0x1 and asks for a rebind, and executeBindings runs the full
 * update when either 0x1 or 0x2 is set. No LiveData or observable is registered, so onFieldChange
 * always returns false.
 */
package app.binding;


import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.adapters.LotteryImageBindingsKt;
import app.adapters.TextViewBindingsKt;
import app.navigation3.LayoutOffsets;
import app.navigation3.ViewIds;
import bet.items.BetItem;
import cz.garrimex.loterie.lottery.LotteryTag;
import cz.garrimex.loterie.ticket.Ticket;

/**
 * Binds a BetItem to a card. The icon and title come from the ticket's lottery tag, and the
 * subtitle and card description come from the ticket name.
 */
public class TicketCardGuidelineBinding extends GuidelineCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by view id, into slot 4; the card, the logo and both texts
        // are found by binding tag in slots 0 to 3.
        sViewsWithIds.put(ViewIds.ticketCardGuideline, 4);
    }

    /**
     * 0x1 marks a new item and 0x2 a full rebind; -1 keeps hasPendingBindings true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TicketCardGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TicketCardGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (Guideline) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.cardView.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
        // Any other id returns false; a value that is not a bet.items BetItem throws
        // ClassCastException.
        if (LayoutOffsets.item == variableId) {
            setViewModel((BetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BetItem ViewModel) {
        this.viewModel = ViewModel;
        // No field of the item is observed, so only setting a new BetItem refreshes the card.
        // Either 0x1 or 0x2 passes the 0x3 mask.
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
        LotteryTag ViewModelTicketLotteryTag = null;
        String ViewModelTicketName = null;
        Ticket viewModelTicket = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The null checks run in two steps: no item leaves the ticket null, and no ticket
                // leaves both the tag and the name null.
                if (ViewModel != null) {
                    // read ViewModel.ticket
                    viewModelTicket = ViewModel.getTicket();
                }


            if (viewModelTicket != null) {
                // read ViewModel.ticket.lotteryTag
                ViewModelTicketLotteryTag = viewModelTicket.getLotteryTag();
                // read ViewModel.ticket.name
                ViewModelTicketName = viewModelTicket.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the build SDK level is below 4, the card keeps its previous content description
            // while the other views are still updated.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.cardView.setContentDescription(ViewModelTicketName);
            }
            // With a null ticket, the icon and title adapters receive a null tag and the subtitle
            // is set to null text.
            LotteryImageBindingsKt.setLotteryIcon(this.logoImage, ViewModelTicketLotteryTag);
            TextViewBindingsKt.setLotteryNameText(this.titleText, ViewModelTicketLotteryTag);
                TextViewBindingAdapter.setText(this.subtitleText, ViewModelTicketName);
        }
    }
}
