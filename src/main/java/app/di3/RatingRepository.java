package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.homepage.TicketResolver;
import app.evtavio.cancel.TicketSplitBetPurchaser;

public abstract class RatingRepository implements d_2 {

    /**
     * Passes the purchaser to provideBetSubmitAdapter; the result is cast to TicketResolver.
     */
    public static TicketResolver provide(TicketSplitBetPurchaser ticketSplitBetPurchaser) {
        return (TicketResolver) c_2.c(AppModule.instance.provideBetSubmitAdapter(ticketSplitBetPurchaser));
    }
}
