package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.info.InfoConfiguration;

public abstract class InfoConfigurationProvider implements d_2 {

    /**
     * Passes the context to provideRatingConfig; the result is cast to InfoConfiguration.
     */
    public static InfoConfiguration provide(Context context) {
        return (InfoConfiguration) c_2.c(AppModule.instance.provideRatingConfig(context));
    }
}
