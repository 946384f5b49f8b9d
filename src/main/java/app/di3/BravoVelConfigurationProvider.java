package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import consent.service.BravoVelConfiguration;
import secrets.SecretsProvider;

public abstract class BravoVelConfigurationProvider implements d_2 {

    /**
     * Passes the context, secrets provider and gateway configuration in this order. A non-null
     * result of another type throws ClassCastException.
     */
    public static BravoVelConfiguration provide(Context context, SecretsProvider secretsProvider, ApiGatewayConfiguration apiGatewayConfiguration) {
        return (BravoVelConfiguration) c_2.c(AppModule.instance.provideBravoVelConfiguration(context, secretsProvider, apiGatewayConfiguration));
    }
}
