package app.di3;

import Fn.c_2;
import Fn.d_2;
import api.gateway.ApiGatewayConfiguration;
import lobby.config.LobbyConfiguration;

public abstract class LobbyConfigurationProvider implements d_2 {

    /**
     * Passes the gateway configuration unchanged to provideLotteriesConfig; a non-null result of
     * another type fails the cast.
     */
    public static LobbyConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return (LobbyConfiguration) c_2.c(AppModule.instance.provideLotteriesConfig(apiGatewayConfiguration));
    }
}
