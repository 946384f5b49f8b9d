package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.navigation3.SelbeLorConfiguration;

public abstract class SelbeLorConfigurationProvider implements d_2 {

    /**
     * Takes no input; every call goes to provideBetTypeProvider, and this class keeps nothing.
     */
    public static SelbeLorConfiguration provide() {
        return (SelbeLorConfiguration) c_2.c(AppModule.instance.provideBetTypeProvider());
    }
}
