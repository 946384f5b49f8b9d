package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.powerauth.PriveVikProvider;
import app.auth3.PriveVikService;

public abstract class PowerAuthServiceProvider implements Factory {

    /**
     * Passes the power auth provider to providePriveVikService; the result must be a
     * PriveVikService.
     */
    public static PriveVikService provide(PriveVikProvider priveVikProvider) {
        return (PriveVikService) Preconditions.checkNotNullFromProvides(AppModule.instance.providePriveVikService(priveVikProvider));
    }
}
