package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.config.PreferenceConfiguration;

public abstract class PreferenceConfigurationProvider implements Factory {

    /**
     * Takes no input; every call goes to provideAppIdentity.
     */
    public static PreferenceConfiguration provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppIdentity());
    }
}
