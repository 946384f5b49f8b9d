package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import drawvideo.LotteryDrawVideoConfiguration;

public abstract class LotteryDrawVideoConfigurationProvider implements d_2 {

    /**
     * Passes the context to provideLabels and casts the result to LotteryDrawVideoConfiguration.
     */
    public static LotteryDrawVideoConfiguration provide(Context context) {
        return (LotteryDrawVideoConfiguration) c_2.c(AppModule.instance.provideLabels(context));
    }
}
