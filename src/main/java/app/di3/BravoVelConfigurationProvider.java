/*
 * Builds BravoVelConfiguration for Dagger from a context, the secrets provider and the gateway
 * configuration by delegating to the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import consent.service.BravoVelConfiguration;
import secrets.SecretsProvider;

public abstract class BravoVelConfigurationProvider implements Factory {

    /**
     * Passes the context, secrets provider and gateway configuration in this order.
     */
    public static BravoVelConfiguration provide(Context context, SecretsProvider secretsProvider, ApiGatewayConfiguration apiGatewayConfiguration) {
        // The argument order must match provideBravoVelConfiguration, and a null result throws
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideBravoVelConfiguration(context, secretsProvider, apiGatewayConfiguration));
    }
}
