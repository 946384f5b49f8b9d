/*
 * Supplies TicketResolver for Dagger from a TicketSplitBetPurchaser, with construction done by the
 * shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.homepage.TicketResolver;
import app.evtavio.cancel.TicketSplitBetPurchaser;

public abstract class RatingRepository implements Factory {

    /**
     * Passes the purchaser to provideBetSubmitAdapter.
     */
    public static TicketResolver provide(TicketSplitBetPurchaser ticketSplitBetPurchaser) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBetSubmitAdapter(ticketSplitBetPurchaser));
    }
}
