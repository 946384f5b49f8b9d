package app.di3;

import account.AccountConfiguration;
import Fn.c_2;
import Fn.d_2;
import api.gateway.ApiGatewayConfiguration;
import secrets.SecretsProvider;

public abstract class AccountConfigurationProvider implements d_2 {

    /**
     * Passes the gateway configuration, then the secrets provider, to provideDrawInfoConfig; a
     * non-null result of another type fails the cast.
     */
    public static AccountConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration, SecretsProvider secretsProvider) {
        return (AccountConfiguration) c_2.c(AppModule.instance.provideDrawInfoConfig(apiGatewayConfiguration, secretsProvider));
    }
}
