package cz.garrimex.loterie.geolocation.api

import w8.Json
import w8.JsonClass

/**
 * Non-nullable with no default, so a missing or null key makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class SecondaryGeolocationResponse(
    @Json(name = "isLocationButtonShown")
    val isLocationButtonShown: Boolean,
)
