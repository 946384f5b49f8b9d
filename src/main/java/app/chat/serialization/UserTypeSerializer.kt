/*
 * Writes a MessageAuthor as its integer id and reads it back by searching all entries for that id.
 */
package app.chat.serialization

import app.chat.model.MessageAuthor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserTypeSerializer: KSerializer<MessageAuthor> {
    override val descriptor = PrimitiveSerialDescriptor("UserType", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): MessageAuthor {
        val value = decoder.decodeInt()
        // first throws NoSuchElementException for an id that no entry has; if two entries shared
        // an id, the one declared earlier would win.
        return MessageAuthor.entries.first { it.id == value }
    }

    override fun serialize(encoder: Encoder, value: MessageAuthor) =
        encoder.encodeInt(value.id)
}
