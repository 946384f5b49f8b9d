/*
 * Supplies RemoteConfigConfiguration for Dagger from a Context through the shared AppModule
 * instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.config3.RemoteConfigConfiguration;

public abstract class RemoteConfigConfigurationProvider implements Factory {

    /**
     * Passes the context to provideAppUpdateConfig.
     */
    public static RemoteConfigConfiguration provide(Context context) {
        // A null result throws NullPointerException here, not at the place that injects it.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppUpdateConfig(context));
    }
}
