/*
 * Supplies RychleKackyConfiguration for Dagger from a Context, with the shared AppModule instance
 * doing the construction.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.quickgame.web.RychleKackyConfiguration;

public abstract class RychleKackyConfigurationProvider implements Factory {

    /**
     * Passes the context to provideNotificationConfig.
     */
    public static RychleKackyConfiguration provide(Context context) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideNotificationConfig(context));
    }
}
