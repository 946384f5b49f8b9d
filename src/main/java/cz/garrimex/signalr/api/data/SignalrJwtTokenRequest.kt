/*
 * Request body carrying a player id and session token; playerId is read and written under the JSON
 * key "id".
 */
package cz.garrimex.signalr.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignalrJwtTokenRequest(
    @Json(name = "id")
    val playerId: String,
    @Json(name = "sessionToken")
    val sessionToken: String,
)
