/*
 * Abstract base for a syndicate ticket card: it holds the card, a logo, a progress indicator and
 * six text views, plus three variables, a SyndicateTicketText summary, a SyndicateSummary prize
 * and a SyndicateCardItem ticket. The constructor stores the views it is given after passing the
 * root to ViewDataBinding, so a subclass must locate them first. Only the summary and prize
 * setters are declared here, so code holding this base type sets the ticket through setVariable.
 */
package app.ui.binding4;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.format.SyndicateTicketText;
import syndicate6.SyndicateSummary;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ticket.items.SyndicateCardItem;

/**
 * An abstract binding for a ticket card with a logo, a progress indicator and several text views.
 */
public abstract class TicketCardBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.card.MaterialCardView cardView;
    public final AppCompatImageView logoView;
    public final LinearProgressIndicator progressIndicator;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView drawView;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView codeView;
    // variables
    protected SyndicateTicketText summary;
    /**
     * Despite its name, the implementation reads the participants, date, status and title texts
     * and the label and color resources from this value.
     */
    protected SyndicateSummary prize;
    protected SyndicateCardItem ticket;

    protected TicketCardBinding3(Object bindingComponent, android.view.View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , AppCompatImageView logoView
        , com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator
        , android.widget.TextView titleView
        , android.widget.TextView dateView
        , android.widget.TextView drawView
        , android.widget.TextView priceView
        , android.widget.TextView statusView
        , android.widget.TextView codeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.logoView = logoView;
        this.progressIndicator = progressIndicator;
        this.titleView = titleView;
        this.dateView = dateView;
        this.drawView = drawView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.codeView = codeView;
    }

    public abstract void setSummary(SyndicateTicketText ItemSummary);

    public abstract void setPrize(SyndicateSummary ItemPrize);

}
