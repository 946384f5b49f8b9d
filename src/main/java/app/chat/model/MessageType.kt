/*
 * Names the kinds of chat activity (typing, visible or silent message), serialized through
 * ActivityTypeSerializer.
 */
package app.chat.model

import app.chat.serialization.ActivityTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ActivityTypeSerializer::class)
enum class MessageType {
    TYPING, MESSAGE, SILENT_MESSAGE;
}
