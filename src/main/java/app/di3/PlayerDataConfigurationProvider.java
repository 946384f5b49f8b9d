package app.di3;

import Fn.c_2;
import Fn.d_2;
import api.gateway.ApiGatewayConfiguration;
import app.playerdata.PlayerDataConfiguration;

public abstract class PlayerDataConfigurationProvider implements d_2 {

    /**
     * Passes the gateway configuration to provideBiConfiguration; a non-null result of another
     * type fails the cast.
     */
    public static PlayerDataConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return (PlayerDataConfiguration) c_2.c(AppModule.instance.provideBiConfiguration(apiGatewayConfiguration));
    }
}
