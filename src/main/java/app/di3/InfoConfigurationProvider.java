/*
 * Supplies InfoConfiguration for Dagger from a Context, relying on the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.info.InfoConfiguration;

public abstract class InfoConfigurationProvider implements Factory {

    /**
     * Passes the context to provideRatingConfig.
     */
    public static InfoConfiguration provide(Context context) {
        // Throws NullPointerException when provideRatingConfig returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideRatingConfig(context));
    }
}
