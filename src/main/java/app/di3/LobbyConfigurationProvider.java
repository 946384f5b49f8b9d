/*
 * Supplies LobbyConfiguration for Dagger from the gateway configuration alone, with the shared
 * AppModule instance doing the construction.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import lobby.config.LobbyConfiguration;

public abstract class LobbyConfigurationProvider implements Factory {

    /**
     * Passes the gateway configuration unchanged to provideLotteriesConfig.
     */
    public static LobbyConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideLotteriesConfig(apiGatewayConfiguration));
    }
}
