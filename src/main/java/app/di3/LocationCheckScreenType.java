package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.geolocation2.Transformer;
import app.config3.RemoteConfigRepository;

public abstract class LocationCheckScreenType implements d_2 {

    /**
     * Passes the remote config repository to provideGeolocationEndpoint; the result is cast to
     * Transformer.
     */
    public static Transformer provide(RemoteConfigRepository remoteConfigRepository) {
        return (Transformer) c_2.c(AppModule.instance.provideGeolocationEndpoint(remoteConfigRepository));
    }
}
