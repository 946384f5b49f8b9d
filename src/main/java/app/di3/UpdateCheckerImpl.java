/*
 * Supplies ExponeaBannerConfiguration for Dagger from a context and the secrets provider through
 * the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import exponea.banner.ExponeaBannerConfiguration;
import secrets.SecretsProvider;

public abstract class UpdateCheckerImpl implements Factory {

    /**
     * Passes the context, then the secrets provider, to provideExponeaBannerConfig.
     */
    public static ExponeaBannerConfiguration provide(Context context, SecretsProvider secretsProvider) {
        // If the module returns null, NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideExponeaBannerConfig(context, secretsProvider));
    }
}
