/*
 * Supplies GeolocationSettings for Dagger without any inputs, taking it from
 * provideAppSecurityChecker on the shared module and failing on null.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import geolocation.GeolocationSettings;

public abstract class BrowserLauncher implements Factory {

    public static GeolocationSettings provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideAppSecurityChecker());
    }
}
