/*
 * Supplies TrackingConfiguration for Dagger from a context and the secrets provider, delegating to
 * provideExponeaConfig on AppModule.instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.tracking.TrackingConfiguration;
import secrets.SecretsProvider;

public abstract class Dispatchers implements Factory {

    public static TrackingConfiguration provide(Context context, SecretsProvider secretsProvider) {
        // Fails with NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideExponeaConfig(context, secretsProvider));
    }
}
