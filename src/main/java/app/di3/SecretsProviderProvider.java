/*
 * Supplies SecretsProvider without any inputs, from provideApiSecretsProvider; several factories
 * in this package take this type as input.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import secrets.SecretsProvider;

public abstract class SecretsProviderProvider implements Factory {

    public static SecretsProvider provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideApiSecretsProvider());
    }
}
