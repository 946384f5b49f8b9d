package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.data.source.TicketRepository;

public abstract class TicketRepositoryProvider implements d_2 {

    /**
     * Takes and returns app.data.source.TicketRepository; the argument passes through
     * provideTicketsRepository first.
     */
    public static TicketRepository provide(TicketRepository ticketRepository) {
        return (TicketRepository) c_2.c(AppModule.instance.provideTicketsRepository(ticketRepository));
    }
}
