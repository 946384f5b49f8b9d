/*
 * Supplies the Transformer type that GeoLocationServiceProvider takes as input, building it from
 * the remote config repository through the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.geolocation2.Transformer;
import app.config3.RemoteConfigRepository;

public abstract class LocationCheckScreenType implements Factory {

    /**
     * Passes the remote config repository to provideGeolocationEndpoint.
     */
    public static Transformer provide(RemoteConfigRepository remoteConfigRepository) {
        // A null result throws before it can be injected.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideGeolocationEndpoint(remoteConfigRepository));
    }
}
