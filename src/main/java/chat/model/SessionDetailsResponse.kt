/*
 * Wraps the single session object the server sends under the JSON key Session.
 */
package chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.chat.data.networking.model.SessionDetailsResponse")
internal data class SessionDetailsResponse(
    @SerialName("Session") val session: SessionResponse,
)
