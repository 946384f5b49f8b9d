package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.quickgame.web.RychleKackyConfiguration;

public abstract class RychleKackyConfigurationProvider implements d_2 {

    /**
     * Passes the context to provideNotificationConfig; the result is cast to
     * RychleKackyConfiguration.
     */
    public static RychleKackyConfiguration provide(Context context) {
        return (RychleKackyConfiguration) c_2.c(AppModule.instance.provideNotificationConfig(context));
    }
}
