/*
 * Fills a ticket card from three separately set variables: the ticket gives a lottery tag for the
 * draw name, the summary gives a size label and a count used as progress, and the prize gives the
 * logo, the indicator colors and four texts. Each setter sets its own dirty bit (ticket 0x1,
 * summary 0x2, prize 0x4) and requests a rebind, and invalidateAll sets 0x8. executeBindings pairs
 * each bit with 0x8 in a mask, so one setter call updates only the views fed by that variable.
 */
package app.ui.binding4;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A binding for the ticket card layout.
 */
public class TicketCardBindingImpl extends TicketCardBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With viewIds null, mapBindings fills all nine slots itself, with slot 0 as the card root,
     * and the casts below must follow that slot order.
     */
    private static final android.util.SparseIntArray viewIds = null;

    // variable values
    private long dirtyFlags = -1L;

    public TicketCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private TicketCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order: slot 7 is the progress indicator, slot 6
        // the title, slot 2 the date view and slot 8 the status view.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
        );
        this.cardView.setTag(null);
        this.logoView.setTag(null);
        this.progressIndicator.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.drawView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        this.codeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ticket arrives under the general item id, while summary and prize have their own
        // ids; unknown ids return false.
        if (app.resources3.BindingVariables.item == variableId) {
            setTicket((ticket.items.SyndicateCardItem) variable);
        }
        else if (app.resources3.BindingVariables.summary == variableId) {
            setSummary((app.format.SyndicateTicketText) variable);
        }
        else if (app.resources3.BindingVariables.prize == variableId) {
            setPrize((syndicate6.SyndicateSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummary(app.format.SyndicateTicketText ItemSummary) {
        this.summary = ItemSummary;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BindingVariables.summary);
        super.requestRebind();
    }

    @Override
    public void setPrize(syndicate6.SyndicateSummary ItemPrize) {
        this.prize = ItemPrize;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.BindingVariables.prize);
        super.requestRebind();
    }

    public void setTicket(ticket.items.SyndicateCardItem Item) {
        this.ticket = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BindingVariables.item);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        final ticket.items.SyndicateCardItem ticket = this.ticket;
        final app.format.SyndicateTicketText summary = this.summary;
        // The prize field is read into a local named price, and all six prize values below come
        // from it.
        final syndicate6.SyndicateSummary price = this.prize;
        cz.garrimex.loterie.lottery.LotteryTag ticketLotteryTag = null;
        app.money.SyndicateItem summaryItemGetSyndicateItem = null;
        int ticketItemGetCount = 0;
        java.lang.String summaryItemGetSizeLabel = null;
        java.lang.String priceSyndicateSummaryGetParticipantsText = null;
        int priceSyndicateSummaryGetLabelRes = 0;
        java.lang.String statusSyndicateSummaryGetDateText = null;
        java.lang.String priceSyndicateSummaryGetStatusText = null;
        int priceSyndicateSummaryGetColorRes = 0;
        java.lang.String codeSyndicateSummaryGetTitleText = null;

        // 0x9 is the ticket bit 0x1 plus the full-rebind bit 0x8; likewise 0xa covers the summary
        // and 0xc the prize.
        if ((dirtyFlags & 0x9L) != 0) {

                if (ticket != null) {
                    ticketLotteryTag = ticket.getLotteryTag();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (summary != null) {
                    summaryItemGetSyndicateItem = summary.getSyndicateItem();
                    summaryItemGetSizeLabel = summary.getSizeLabel();
                }

                // The count stays 0 when the summary or its syndicate item is null, which leaves
                // the indicator at zero progress.
                if (summaryItemGetSyndicateItem != null) {
                    ticketItemGetCount = summaryItemGetSyndicateItem.getCount();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null prize the label and color resources stay 0 and the four texts null,
                // and those defaults are still passed to the views below.
                if (price != null) {
                    priceSyndicateSummaryGetParticipantsText = price.getParticipantsText();
                    priceSyndicateSummaryGetLabelRes = price.getLabelRes();
                    statusSyndicateSummaryGetDateText = price.getDateText();
                    priceSyndicateSummaryGetStatusText = price.getStatusText();
                    priceSyndicateSummaryGetColorRes = price.getColorRes();
                    codeSyndicateSummaryGetTitleText = price.getTitleText();
                }
        }
        // Example: calling setPrize after the first bind leaves dirtyFlags at 0x4, so only this
        // block runs and the draw name and progress keep their earlier values.
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding3.ViewBindingAdapter.setImageRes(this.logoView, priceSyndicateSummaryGetLabelRes);
            view.extensions.ProgressBarExtensionsKt.setTrackAndIndicatorColor(this.progressIndicator, priceSyndicateSummaryGetColorRes);
            // The title view gets the prize's date text and the code view its title text; the
            // false argument goes to setLinkText unchanged for all three link texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, statusSyndicateSummaryGetDateText);
            viewadapters.TextViewBindings.setLinkText(this.priceView, priceSyndicateSummaryGetParticipantsText, false);
            viewadapters.TextViewBindings.setLinkText(this.statusView, priceSyndicateSummaryGetStatusText, false);
            viewadapters.TextViewBindings.setLinkText(this.codeView, codeSyndicateSummaryGetTitleText, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Progress comes from the summary's item count, not the prize, so the indicator's
            // value and its colors are refreshed on different bits.
            this.progressIndicator.setProgress(ticketItemGetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, summaryItemGetSizeLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The draw view's text comes from the ticket's lottery tag through setLotteryNameText;
            // a null ticket passes a null tag.
            app.adapters.TextViewBindingsKt.setLotteryNameText(this.drawView, ticketLotteryTag);
        }
    }

}
