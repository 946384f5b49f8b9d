/*
 * Supplies TicketsDb from an Android Context via CylalixModule.provideTicketsDb;
 * Injection.requireProvided receives the result before the cast.
 */
package cylalix;

import android.content.Context;

import app.di.DependencyModule;
import app.di.Injection;

import cz.garrimex.loterie.ticketdb.TicketsDb;

public abstract class TicketsDbProvider implements DependencyModule {
    public static TicketsDb provideTicketsDb(Context context) {
        return (TicketsDb) Injection.requireProvided(CylalixModule.INSTANCE.provideTicketsDb(context));
    }
}
