/*
 * Wraps a session request with a nullable session key, serialized under the "Session" and
 * "SessionKey" keys.
 */
package chat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.chat.data.networking.model.WrappedSessionRequest")
data class WrappedSessionRequest(
    @SerialName("Session")
    val session: SessionRequest,
    @SerialName("SessionKey")
    val sessionKey: String?
)
