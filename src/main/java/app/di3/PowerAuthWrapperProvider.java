package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.powerauth.PriveVikProvider;
import app.powerauth.PriveVikWrapper;

public abstract class PowerAuthWrapperProvider implements Factory {

    /**
     * Passes the power auth provider to provideAnalyticsTracker; the result is cast to
     * PriveVikWrapper.
     */
    public static PriveVikWrapper provide(PriveVikProvider priveVikProvider) {
        return (PriveVikWrapper) Preconditions.checkNotNullFromProvides(AppModule.instance.provideAnalyticsTracker(priveVikProvider));
    }
}
