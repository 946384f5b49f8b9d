package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.navigation.SportkaShorteningConfig;

public abstract class SportkaShorteningConfigProvider implements Factory {

    /**
     * Takes no input; every call goes to provideCutoffDate, and the result is cast to
     * SportkaShorteningConfig.
     */
    public static SportkaShorteningConfig provide() {
        return (SportkaShorteningConfig) Preconditions.checkNotNullFromProvides(AppModule.instance.provideCutoffDate());
    }
}
