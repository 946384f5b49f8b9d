package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import app.sso.client.LansaRoConfiguration;
import secrets.SecretsProvider;

public abstract class LansaRoConfigurationProvider implements d_2 {

    /**
     * Passes the context, secrets provider and gateway configuration to provideTempAccountConfig
     * in this order, and casts the result to LansaRoConfiguration.
     */
    public static LansaRoConfiguration provide(Context context, SecretsProvider secretsProvider, ApiGatewayConfiguration apiGatewayConfiguration) {
        return (LansaRoConfiguration) c_2.c(AppModule.instance.provideTempAccountConfig(context, secretsProvider, apiGatewayConfiguration));
    }
}
