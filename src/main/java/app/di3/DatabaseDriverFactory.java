/*
 * Static Dagger factory for AppsFlyerConfiguration that depends only on the secrets provider.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import analytics.AppsFlyerConfiguration;
import secrets.SecretsProvider;

public abstract class DatabaseDriverFactory implements Factory {

    /**
     * Supplies AppsFlyerConfiguration by passing the secrets provider unchanged to
     * provideAppsFlyerConfig.
     */
    public static AppsFlyerConfiguration provide(SecretsProvider secretsProvider) {
        // A null from provideAppsFlyerConfig throws NullPointerException instead of reaching the
        // places that inject it.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppsFlyerConfig(secretsProvider));
    }
}
