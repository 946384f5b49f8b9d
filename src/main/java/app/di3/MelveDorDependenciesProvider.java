/*
 * Supplies MelveDorDependencies for Dagger from a BetPurchaser, delegating construction to the
 * shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.MelveDorDependencies;
import app.evtavio.cancel.BetPurchaser;

public abstract class MelveDorDependenciesProvider implements Factory {

    /**
     * Passes the purchaser to provideTalsaVoAdapter.
     */
    public static MelveDorDependencies provide(BetPurchaser betPurchaser) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTalsaVoAdapter(betPurchaser));
    }
}
