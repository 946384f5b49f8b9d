package app.geolocation

/** A device position, as the location source reads it and the reverse-geocode call sends it. */
data class Coordinates(val latitude: Double, val longitude: Double)
