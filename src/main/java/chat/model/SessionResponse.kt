/*
 * Holds a session returned by the server: its numeric id, a hash string, and a status decoded by
 * ChatStatusSerializer.
 */
package chat.model

import app.chat.model.ChatStatus
import app.chat.serialization.ChatStatusSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.chat.data.networking.model.SessionResponse")
internal data class SessionResponse(
    @SerialName("ChatHash") val chatHash: String,
    @SerialName("Id") val id: Long,
    @SerialName("Status") @Serializable(with = ChatStatusSerializer::class) val status: ChatStatus,
)
