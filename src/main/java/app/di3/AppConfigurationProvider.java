package app.di3;

import Fn.c_2;
import Fn.d_2;
import api.gateway.ApiGatewayConfiguration;
import maintenance.network.AppConfiguration;

public abstract class AppConfigurationProvider implements d_2 {

    /**
     * Passes the gateway configuration to provideScapiClient; a non-null result of another type
     * fails the cast.
     */
    public static AppConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return (AppConfiguration) c_2.c(AppModule.instance.provideScapiClient(apiGatewayConfiguration));
    }
}
