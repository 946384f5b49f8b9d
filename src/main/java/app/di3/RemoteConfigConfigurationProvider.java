package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.config3.RemoteConfigConfiguration;

public abstract class RemoteConfigConfigurationProvider implements d_2 {

    /**
     * Passes the context to provideAppUpdateConfig; the result is cast to
     * RemoteConfigConfiguration.
     */
    public static RemoteConfigConfiguration provide(Context context) {
        return (RemoteConfigConfiguration) c_2.c(AppModule.instance.provideAppUpdateConfig(context));
    }
}
