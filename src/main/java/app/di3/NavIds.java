/*
 * Supplies ApiGatewayConfiguration, the type that many factories in this package take as input,
 * building it from a context and the secrets provider.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import secrets.SecretsProvider;

public abstract class NavIds implements Factory {

    /**
     * Supplies ApiGatewayConfiguration by passing the context and secrets provider to
     * provideGatewayConfiguration.
     */
    public static ApiGatewayConfiguration provide(Context context, SecretsProvider secretsProvider) {
        // If the module returns null, NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideGatewayConfiguration(context, secretsProvider));
    }
}
