package app.request3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the SSO call that lists a player's restrictions.
 */
@Serializable
data class PlayerRestrictionsRequest(
    @SerialName("PlayerID") val playerId: String,
    @SerialName("SessionToken") val sessionToken: String,
)
