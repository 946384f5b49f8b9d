/*
 * Holds the player ID and session token sent as a two-key JSON object.
 */
package cz.garrimex.lansaro.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerRestrictionsRequest(
    @Json(name = "PlayerID") val playerId: String,
    @Json(name = "SessionToken") val sessionToken: String
)
