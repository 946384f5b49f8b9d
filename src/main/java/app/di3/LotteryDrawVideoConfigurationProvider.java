/*
 * Supplies LotteryDrawVideoConfiguration for Dagger from a Context and leaves construction to the
 * shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import drawvideo.LotteryDrawVideoConfiguration;

public abstract class LotteryDrawVideoConfigurationProvider implements Factory {

    /**
     * Passes the context to provideLabels.
     */
    public static LotteryDrawVideoConfiguration provide(Context context) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideLabels(context));
    }
}
