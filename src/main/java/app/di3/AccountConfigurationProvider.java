/*
 * Supplies an AccountConfiguration for Dagger by forwarding two inputs to the shared AppModule
 * instance and rejecting a null result.
 */
package app.di3;

import account.AccountConfiguration;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import api.gateway.ApiGatewayConfiguration;
import secrets.SecretsProvider;

public abstract class AccountConfigurationProvider implements Factory {

    /**
     * Passes the gateway configuration, then the secrets provider, to provideDrawInfoConfig.
     */
    public static AccountConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration, SecretsProvider secretsProvider) {
        // checkNotNullFromProvides returns the value unchanged, or throws NullPointerException if
        // the module returned null.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideDrawInfoConfig(apiGatewayConfiguration, secretsProvider));
    }
}
