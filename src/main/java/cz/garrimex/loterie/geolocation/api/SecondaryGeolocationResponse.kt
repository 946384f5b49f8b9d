/*
 * Holds one flag parsed by a Moshi-generated adapter, which fails if the key is missing or null.
 */
package cz.garrimex.loterie.geolocation.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondaryGeolocationResponse(
    @Json(name = "isLocationButtonShown")
    val isLocationButtonShown: Boolean,
)
