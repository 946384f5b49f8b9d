/*
 * Lists the four states a chat can be in, with the wire form left to ChatStatusSerializer.
 */
package app.chat.model

import app.chat.serialization.ChatStatusSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ChatStatusSerializer::class)
enum class ChatStatus {
    BOT, WAITING_FOR_AGENT, AGENT, INACTIVE;
}
