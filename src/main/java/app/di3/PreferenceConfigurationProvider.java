package app.di3;

import Fn.c_2;
import Fn.d_2;
import preference.PreferenceConfiguration;

public abstract class PreferenceConfigurationProvider implements d_2 {

    /**
     * Takes no input; every call goes to provideAppIdentity, and the result is cast to
     * PreferenceConfiguration.
     */
    public static PreferenceConfiguration provide() {
        return (PreferenceConfiguration) c_2.c(AppModule.instance.provideAppIdentity());
    }
}
