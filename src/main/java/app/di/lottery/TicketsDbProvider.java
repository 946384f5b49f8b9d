package app.di.lottery;

import android.content.Context;

import cz.garrimex.loterie.ticketdb.TicketsDb;

// Dependency module providing ticket database instance
public abstract class TicketsDbProvider implements dagger.internal.Factory {

    public static TicketsDb provideTicketsDb(Context context) {
        TicketDiModule module = TicketDiModule.instance;
        // The context is passed unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTicketsDb(context));
    }
}
