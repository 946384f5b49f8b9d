/*
 * Builds the TicketRepository binding: the SettlementPipeline named dao and both converters go
 * unchanged to CylalixModule.provideTicketsRepository, and the result passes through
 * Injection.requireProvided before the cast.
 */
package cylalix;

import app.data.source.SettlementPipeline;
import app.data.source.TicketRepository;
import app.di.DependencyModule;
import app.di.Injection;
import app.ticket.mapper.BoardsConverter;
import app.ticket.mapper.TicketAggregateConverter;

public abstract class TicketRepositoryProvider implements DependencyModule {
    public static TicketRepository provideTicketRepository(SettlementPipeline dao, TicketAggregateConverter ticketAggregateConverter, BoardsConverter boardsConverter) {
        return (TicketRepository) Injection.requireProvided(CylalixModule.INSTANCE.provideTicketsRepository(dao, ticketAggregateConverter, boardsConverter));
    }
}
