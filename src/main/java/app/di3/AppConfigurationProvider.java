/*
 * Supplies AppConfiguration for Dagger from the gateway configuration, leaving all construction to
 * the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import maintenance.network.AppConfiguration;

public abstract class AppConfigurationProvider implements Factory {

    /**
     * Passes the gateway configuration to provideScapiClient.
     */
    public static AppConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        // A null from the module becomes a NullPointerException here instead of an injected null.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideScapiClient(apiGatewayConfiguration));
    }
}
