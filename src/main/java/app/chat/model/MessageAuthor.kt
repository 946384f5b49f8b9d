/*
 * Identifies who wrote a chat message, each author with an internal integer id, serialized through
 * UserTypeSerializer.
 */
package app.chat.model

import app.chat.serialization.UserTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = UserTypeSerializer::class)
enum class MessageAuthor(internal val id: Int) {
    CLIENT(0),
    AGENT(1),
    BOT(2),
    SYSTEM(3);
}
