package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.evtavio.cancel.TicketSplitBetPurchaser;
import app.peldarel.TicketProcessor;

public abstract class TicketProcessorProvider implements d_2 {

    /**
     * Takes the same purchaser type as RatingRepository, but passes it to provideSingleBetAdapter
     * to get a TicketProcessor.
     */
    public static TicketProcessor provide(TicketSplitBetPurchaser ticketSplitBetPurchaser) {
        return (TicketProcessor) c_2.c(AppModule.instance.provideSingleBetAdapter(ticketSplitBetPurchaser));
    }
}
