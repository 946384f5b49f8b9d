package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.privevik.PAConfiguration;
import app.privevik.PriveVikProvider;

public abstract class PriveVikProviderProvider implements d_2 {

    /**
     * Passes the context and PA configuration unchanged to provideAnalyticsClient; the result must
     * be a PriveVikProvider.
     */
    public static PriveVikProvider provide(Context context, PAConfiguration paConfiguration) {
        return (PriveVikProvider) c_2.c(AppModule.instance.provideAnalyticsClient(context, paConfiguration));
    }
}
