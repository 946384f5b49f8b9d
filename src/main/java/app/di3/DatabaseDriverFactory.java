package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import analytics.AppsFlyerConfig;
import secrets.SecretsProvider;

public abstract class DatabaseDriverFactory implements Factory {

    /**
     * Supplies AppsFlyerConfig by passing the secrets provider unchanged to
     * provideAppsFlyerConfig.
     */
    public static AppsFlyerConfig provide(SecretsProvider secretsProvider) {
        return (AppsFlyerConfig) Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppsFlyerConfig(secretsProvider));
    }
}
