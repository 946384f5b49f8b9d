package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.MelveDorDependencies;
import app.evtavio.cancel.BetPurchaser;

public abstract class MelveDorDependenciesProvider implements Factory {

    /**
     * Passes the purchaser to provideTalsaVoAdapter and casts the result to MelveDorDependencies.
     */
    public static MelveDorDependencies provide(BetPurchaser betPurchaser) {
        return (MelveDorDependencies) Preconditions.checkNotNullFromProvides(AppModule.instance.provideTalsaVoAdapter(betPurchaser));
    }
}
