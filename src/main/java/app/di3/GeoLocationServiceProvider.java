package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.geolocation2.GeoLocationService;
import app.geolocation2.Transformer;

public abstract class GeoLocationServiceProvider implements d_2 {

    /**
     * Passes the transformer to provideGeolocationRepository; the result must be a
     * GeoLocationService.
     */
    public static GeoLocationService provide(Transformer transformer) {
        return (GeoLocationService) c_2.c(AppModule.instance.provideGeolocationRepository(transformer));
    }
}
