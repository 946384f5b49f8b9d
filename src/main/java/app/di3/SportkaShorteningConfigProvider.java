/*
 * Supplies SportkaShorteningConfig for Dagger from the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.navigation.SportkaShorteningConfig;

public abstract class SportkaShorteningConfigProvider implements Factory {

    /**
     * Takes no input; every call goes to provideCutoffDate.
     */
    public static SportkaShorteningConfig provide() {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideCutoffDate());
    }
}
