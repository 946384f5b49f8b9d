package app.di3;

import Fn.c_2;
import Fn.d_2;
import analytics.AppsFlyerConfig;
import secrets.SecretsProvider;

public abstract class DatabaseDriverFactory implements d_2 {

    /**
     * Supplies AppsFlyerConfig by passing the secrets provider unchanged to
     * provideAppsFlyerConfig.
     */
    public static AppsFlyerConfig provide(SecretsProvider secretsProvider) {
        return (AppsFlyerConfig) c_2.c(AppModule.instance.provideAppsFlyerConfig(secretsProvider));
    }
}
