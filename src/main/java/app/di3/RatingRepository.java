package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.homepage.TicketResolver;
import app.evtavio.cancel.TicketSplitBetPurchaser;

public abstract class RatingRepository implements Factory {

    /**
     * Passes the purchaser to provideBetSubmitAdapter; the result is cast to TicketResolver.
     */
    public static TicketResolver provide(TicketSplitBetPurchaser ticketSplitBetPurchaser) {
        return (TicketResolver) Preconditions.checkNotNullFromProvides(AppModule.instance.provideBetSubmitAdapter(ticketSplitBetPurchaser));
    }
}
