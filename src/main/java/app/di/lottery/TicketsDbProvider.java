package app.di.lottery;

import android.content.Context;

import cz.garrimex.loterie.ticketdb.TicketsDb;

// Dependency module providing ticket database instance
public abstract class TicketsDbProvider implements Fn.d_2 {

    public static TicketsDb provideTicketsDb(Context context) {
        TicketDiModule module = TicketDiModule.instance;
        // The context is passed unchanged. A result that is not a TicketsDb throws
        // ClassCastException here.
        TicketsDb result = (TicketsDb) Fn.c_2.c(module.provideTicketsDb(context));
        return result;
    }
}
