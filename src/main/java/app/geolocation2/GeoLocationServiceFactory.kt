package app.geolocation2

/**
 * A factory class responsible for creating instances of [GeoLocationService].
 */
class GeoLocationServiceFactory(
    private val provider: Transformer,
) {
    /**
     * Creates and returns a new instance of [GeoLocationService].
     *
     * @return A ready-to-use [GeoLocationService] instance.
     */
    fun create(): GeoLocationService =
        GeoLocationService(
            geoLocationApi = GeoLocationApi(),
            geolocationEndpointProvider = provider,
        )
}
