package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.resources3.CylalixConfiguration;

public abstract class WeltaTorDataStore implements d_2 {

    /**
     * Supplies CylalixConfiguration from provideCylalixConfig; it takes no input and keeps
     * nothing.
     */
    public static CylalixConfiguration provide() {
        return (CylalixConfiguration) c_2.c(AppModule.instance.provideCylalixConfig());
    }
}
