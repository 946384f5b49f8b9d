package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.res2.CoreConfiguration;

public abstract class DrawNotFoundException implements d_2 {

    /**
     * Supplies CoreConfiguration from provideAnalyticsEventConfig. This class extends no exception
     * type.
     */
    public static CoreConfiguration provide(Context context) {
        return (CoreConfiguration) c_2.c(AppModule.instance.provideAnalyticsEventConfig(context));
    }
}
