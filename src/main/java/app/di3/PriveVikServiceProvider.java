package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.privevik.PriveVikProvider;
import app.auth3.PriveVikService;

public abstract class PriveVikServiceProvider implements d_2 {

    /**
     * Passes the power auth provider to providePriveVikService; the result must be a
     * PriveVikService.
     */
    public static PriveVikService provide(PriveVikProvider priveVikProvider) {
        return (PriveVikService) c_2.c(AppModule.instance.providePriveVikService(priveVikProvider));
    }
}
