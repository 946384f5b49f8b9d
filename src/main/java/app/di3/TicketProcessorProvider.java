/*
 * Supplies TicketProcessor for Dagger from a TicketSplitBetPurchaser, through
 * provideSingleBetAdapter on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.evtavio.cancel.TicketSplitBetPurchaser;
import app.peldarel.TicketProcessor;

public abstract class TicketProcessorProvider implements Factory {

    public static TicketProcessor provide(TicketSplitBetPurchaser ticketSplitBetPurchaser) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideSingleBetAdapter(ticketSplitBetPurchaser));
    }
}
