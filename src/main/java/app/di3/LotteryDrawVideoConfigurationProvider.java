package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import drawvideo.LotteryDrawVideoConfiguration;

public abstract class LotteryDrawVideoConfigurationProvider implements Factory {

    /**
     * Passes the context to provideLabels and casts the result to LotteryDrawVideoConfiguration.
     */
    public static LotteryDrawVideoConfiguration provide(Context context) {
        return (LotteryDrawVideoConfiguration) Preconditions.checkNotNullFromProvides(AppModule.instance.provideLabels(context));
    }
}
