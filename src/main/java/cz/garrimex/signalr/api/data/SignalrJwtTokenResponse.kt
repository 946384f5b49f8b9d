/*
 * Response holding the JWT string, which is read from the JSON key "token".
 */
package cz.garrimex.signalr.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignalrJwtTokenResponse(
    @Json(name = "token")
    val jwtToken: String,
)
