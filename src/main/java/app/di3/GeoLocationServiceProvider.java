/*
 * Supplies GeoLocationService for Dagger from a Transformer, through provideGeolocationRepository
 * on the shared AppModule instance.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.geolocation2.GeoLocationService;
import app.geolocation2.Transformer;

public abstract class GeoLocationServiceProvider implements Factory {

    public static GeoLocationService provide(Transformer transformer) {
        // A null result throws instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideGeolocationRepository(transformer));
    }
}
