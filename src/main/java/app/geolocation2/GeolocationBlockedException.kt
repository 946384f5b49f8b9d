package app.geolocation2

/**
 * Thrown before a login request when the device's location is not allowed.
 */
class GeolocationBlockedException : Exception("Login is blocked at this location")
