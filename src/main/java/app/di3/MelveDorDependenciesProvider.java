package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.network.MelveDorDependencies;
import app.evtavio.cancel.BetPurchaser;

public abstract class MelveDorDependenciesProvider implements d_2 {

    /**
     * Passes the purchaser to provideTalsaVoAdapter and casts the result to MelveDorDependencies.
     */
    public static MelveDorDependencies provide(BetPurchaser betPurchaser) {
        return (MelveDorDependencies) c_2.c(AppModule.instance.provideTalsaVoAdapter(betPurchaser));
    }
}
