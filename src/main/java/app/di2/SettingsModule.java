package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import w8.t_2;

public abstract class SettingsModule implements Factory {

    public static t_2 provideSettings() {
        // Builds the instance from the shared network module's Moshi provider.
        return Preconditions.checkNotNullFromProvides(EvtaVioNetworkModule.INSTANCE.provideMoshi());
    }

}
