/*
 * Supplies PAConfiguration for Dagger from a context and the secrets provider;
 * PowerAuthProviderProvider takes this type as input.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.powerauth.PAConfiguration;
import secrets.SecretsProvider;

public abstract class PAConfigurationProvider implements Factory {

    /**
     * Passes the context, then the secrets provider, to provideAnalyticsConfiguration.
     */
    public static PAConfiguration provide(Context context, SecretsProvider secretsProvider) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAnalyticsConfiguration(context, secretsProvider));
    }
}
