package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import secrets.SecretsProvider;

public abstract class NavIds implements d_2 {

    /**
     * Supplies ApiGatewayConfiguration by passing the context and secrets provider to
     * provideGatewayConfiguration, then casting the result.
     */
    public static ApiGatewayConfiguration provide(Context context, SecretsProvider secretsProvider) {
        return (ApiGatewayConfiguration) c_2.c(AppModule.instance.provideGatewayConfiguration(context, secretsProvider));
    }
}
