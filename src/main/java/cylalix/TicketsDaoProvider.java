/*
 * Supplies the SettlementPipeline binding from a TicketsDb via CylalixModule.provideTicketsDao,
 * passing the result through Injection.requireProvided and then casting it.
 */
package cylalix;

import app.data.source.SettlementPipeline;
import app.di.DependencyModule;
import app.di.Injection;

import cz.garrimex.loterie.ticketdb.TicketsDb;

public abstract class TicketsDaoProvider implements DependencyModule {
    public static SettlementPipeline provideTicketsDao(TicketsDb ticketsDb) {
        return (SettlementPipeline) Injection.requireProvided(CylalixModule.INSTANCE.provideTicketsDao(ticketsDb));
    }
}
