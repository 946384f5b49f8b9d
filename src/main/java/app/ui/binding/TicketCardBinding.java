package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.format.SyndicateTicketText;
import syndicate6.SyndicateSummary;

/**
 * The card of one syndicate in the my-syndicates list (layout item_my_syndicate). ItemAdapter sets
 * the ticket texts and the shares summary of the row's SyndicateCardItem.
 */
public abstract class TicketCardBinding extends ViewDataBinding {

    @Bindable
    protected SyndicateTicketText summary;

    @Bindable
    protected SyndicateSummary syndicateSummary;

    protected TicketCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public SyndicateTicketText getSummary() {
        return summary;
    }

    public abstract void setSummary(@Nullable SyndicateTicketText summary);

    @Nullable
    public SyndicateSummary getSyndicateSummary() {
        return syndicateSummary;
    }

    public abstract void setSyndicateSummary(@Nullable SyndicateSummary syndicateSummary);
}
