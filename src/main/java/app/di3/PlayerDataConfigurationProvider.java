/*
 * Supplies PlayerDataConfiguration from the gateway configuration; PlayerInfoRepositoryProvider
 * takes this type as its first input.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import app.playerdata.PlayerDataConfiguration;

public abstract class PlayerDataConfigurationProvider implements Factory {

    /**
     * Passes the gateway configuration to provideBiConfiguration.
     */
    public static PlayerDataConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        // A null result throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBiConfiguration(apiGatewayConfiguration));
    }
}
