package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.tracking.TrackingConfiguration;
import secrets.SecretsProvider;

public abstract class Dispatchers implements d_2 {

    /**
     * Supplies TrackingConfiguration by passing the context, then the secrets provider, unchanged
     * to provideDorsalinConfig.
     */
    public static TrackingConfiguration provide(Context context, SecretsProvider secretsProvider) {
        return (TrackingConfiguration) c_2.c(AppModule.instance.provideDorsalinConfig(context, secretsProvider));
    }
}
