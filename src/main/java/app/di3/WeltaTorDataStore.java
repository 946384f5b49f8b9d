package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.resources3.CylalixConfiguration;

public abstract class WeltaTorDataStore implements Factory {

    /**
     * Supplies CylalixConfiguration from provideCylalixConfig; it takes no input and keeps
     * nothing.
     */
    public static CylalixConfiguration provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideCylalixConfig());
    }
}
