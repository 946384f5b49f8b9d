package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.privevik.PriveVikProvider;
import app.privevik.PriveVikWrapper;

public abstract class PriveVikWrapperProvider implements d_2 {

    /**
     * Passes the power auth provider to provideAnalyticsTracker; the result is cast to
     * PriveVikWrapper.
     */
    public static PriveVikWrapper provide(PriveVikProvider priveVikProvider) {
        return (PriveVikWrapper) c_2.c(AppModule.instance.provideAnalyticsTracker(priveVikProvider));
    }
}
