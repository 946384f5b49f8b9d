package app.di.lottery;

import app.data.source.SettlementPipeline;

import cz.garrimex.loterie.ticketdb.TicketsDb;

// Dependency module responsible for providing a SettlementPipeline instance
public abstract class TicketDaoProvider implements dagger.internal.Factory {

    /**
     * Provides a SettlementPipeline using the injected ticketsDb dependency.
     * @param ticketsDb ticket database
     * @return SettlementPipeline instance
     */
    public static SettlementPipeline provideTicketDao(TicketsDb ticketsDb) {
        TicketDiModule diModule = TicketDiModule.instance;

        return dagger.internal.Preconditions.checkNotNullFromProvides(diModule.provideTicketEntitiesDao(ticketsDb));
    }
}
