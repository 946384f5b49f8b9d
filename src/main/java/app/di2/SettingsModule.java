package app.di2;

import Fn.c_2;
import Fn.d_2;

import w8.t_2;

public abstract class SettingsModule implements d_2 {

    public static t_2 provideSettings() {
        // Builds the instance from the shared network module's Moshi provider.
        return c_2.c(EvtaVioNetworkModule.INSTANCE.provideMoshi());
    }

}
