package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.quickgame.web.RychleKackyConfiguration;

public abstract class RychleKackyConfigurationProvider implements Factory {

    /**
     * Passes the context to provideNotificationConfig; the result is cast to
     * RychleKackyConfiguration.
     */
    public static RychleKackyConfiguration provide(Context context) {
        return (RychleKackyConfiguration) Preconditions.checkNotNullFromProvides(AppModule.instance.provideNotificationConfig(context));
    }
}
