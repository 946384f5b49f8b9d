/*
 * Supplies app.data.source.TicketRepository from an input of that same type, passed through
 * provideTicketsRepository.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.data.source.TicketRepository;

public abstract class TicketRepositoryProvider implements Factory {

    public static TicketRepository provide(TicketRepository ticketRepository) {
        // A null result is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTicketsRepository(ticketRepository));
    }
}
