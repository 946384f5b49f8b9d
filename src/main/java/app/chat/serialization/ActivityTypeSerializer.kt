/*
 * Maps MessageType values to and from string wire names through one shared table, so both
 * directions use the same names.
 */
package app.chat.serialization

import app.chat.model.MessageType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ActivityTypeSerializer: KSerializer<MessageType?> {
    override val descriptor = PrimitiveSerialDescriptor("ActivityType", PrimitiveKind.STRING)

    private val wireNames = mapOf(
        MessageType.MESSAGE to "Message",
        MessageType.TYPING to "Typing",
        MessageType.SILENT_MESSAGE to "SilentMessage",
    )

    /**
     * The table's keys are searched one by one for the matching name, so "Typing" decodes to
     * TYPING.
     */
    override fun deserialize(decoder: Decoder): MessageType? {
        val asString = decoder.decodeString()
        // Unknown wire names decode to null
        return wireNames.keys.firstOrNull { wireNames[it] == asString }
    }

    /**
     * A null value, or one missing from the table, is written as "Message", so encoding null and
     * decoding it again gives MESSAGE, not null.
     */
    override fun serialize(encoder: Encoder, value: MessageType?) =
        encoder.encodeString(wireNames[value] ?: "Message")
}
