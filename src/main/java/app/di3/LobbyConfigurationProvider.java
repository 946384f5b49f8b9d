package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import lobby.config.LobbyConfiguration;

public abstract class LobbyConfigurationProvider implements Factory {

    /**
     * Passes the gateway configuration unchanged to provideLotteriesConfig; a non-null result of
     * another type fails the cast.
     */
    public static LobbyConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return (LobbyConfiguration) Preconditions.checkNotNullFromProvides(AppModule.instance.provideLotteriesConfig(apiGatewayConfiguration));
    }
}
