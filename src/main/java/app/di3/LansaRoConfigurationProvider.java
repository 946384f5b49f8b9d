/*
 * Supplies LansaRoConfiguration for Dagger; MyBetWithBoards in this package takes this type as the
 * first input it passes to provideAuthenticatedClient.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import app.sso.client.LansaRoConfiguration;
import secrets.SecretsProvider;

public abstract class LansaRoConfigurationProvider implements Factory {

    /**
     * Passes the context, secrets provider and gateway configuration to provideTempAccountConfig in this order.
     */
    public static LansaRoConfiguration provide(Context context, SecretsProvider secretsProvider, ApiGatewayConfiguration apiGatewayConfiguration) {
        // A null configuration is rejected here with NullPointerException, so whatever depends on
        // it gets either a value or an exception.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideTempAccountConfig(context, secretsProvider, apiGatewayConfiguration));
    }
}
