package geolocation

/**
 * The application id that the location check names.
 */
data class GeolocationSettings(val appId: String)
