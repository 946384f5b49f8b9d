/*
 * Static Dagger factory that produces RalverexConfiguration; it holds no state and builds nothing
 * itself, relying on AppModule.instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import app.ralverex.RalverexConfiguration;

public abstract class ArgsFactory implements Factory {

    /**
     * Supplies RalverexConfiguration by passing the context, then the gateway configuration, to
     * provideScratchCardsConfig.
     */
    public static RalverexConfiguration provide(Context context, ApiGatewayConfiguration apiGatewayConfiguration) {
        // The result is returned as is unless it is null, in which case Dagger's precondition
        // check throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideScratchCardsConfig(context, apiGatewayConfiguration));
    }
}
