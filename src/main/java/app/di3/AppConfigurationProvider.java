package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import maintenance.network.AppConfiguration;

public abstract class AppConfigurationProvider implements Factory {

    /**
     * Passes the gateway configuration to provideScapiClient; a non-null result of another type
     * fails the cast.
     */
    public static AppConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return (AppConfiguration) Preconditions.checkNotNullFromProvides(AppModule.instance.provideScapiClient(apiGatewayConfiguration));
    }
}
