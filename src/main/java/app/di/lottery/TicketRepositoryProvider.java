package app.di.lottery;

import app.data.source.SettlementPipeline;

import app.data.source.TicketRepository;

import app.ticket.mapper.BoardsConverter;

import app.ticket.mapper.TicketAggregateConverter;

// Dependency module for providing the ticket repository implementation
public abstract class TicketRepositoryProvider implements dagger.internal.Factory {

    public static TicketRepository provideTicketRepository(
            SettlementPipeline pipeline,
            TicketAggregateConverter aggregateConverter,
            BoardsConverter boardsConverter
    ) {
        TicketDiModule diModule = TicketDiModule.instance;

        // The arguments keep their declared order: pipeline, aggregate converter, boards
        // converter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(diModule.provideTicketsRepository(
                pipeline,
                aggregateConverter,
                boardsConverter
        ));
    }
}
