package app.di3;

import Fn.c_2;
import Fn.d_2;
import geolocation.GeolocationSettings;

public abstract class BrowserLauncher implements d_2 {

    /**
     * Supplies GeolocationSettings from provideAppSecurityChecker; it takes no input.
     */
    public static GeolocationSettings provide() {
        return (GeolocationSettings) c_2.c(AppModule.instance.provideAppSecurityChecker());
    }
}
