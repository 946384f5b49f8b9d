package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.privevik.PAConfiguration;
import secrets.SecretsProvider;

public abstract class PAConfigurationProvider implements d_2 {

    /**
     * Passes the context, then the secrets provider, to provideAnalyticsConfiguration, and casts
     * the result to PAConfiguration.
     */
    public static PAConfiguration provide(Context context, SecretsProvider secretsProvider) {
        return (PAConfiguration) c_2.c(AppModule.instance.provideAnalyticsConfiguration(context, secretsProvider));
    }
}
