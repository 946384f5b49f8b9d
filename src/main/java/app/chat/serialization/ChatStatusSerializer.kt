/*
 * Converts ChatStatus to and from integer codes through one table, in which BOT has the code -1.
 */
package app.chat.serialization

import app.chat.model.ChatStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChatStatusSerializer: KSerializer<ChatStatus> {
    override val descriptor = PrimitiveSerialDescriptor("ChatStatus", PrimitiveKind.INT)

    private val wireCodes = mapOf(
        ChatStatus.BOT to -1,
        ChatStatus.WAITING_FOR_AGENT to  0,
        ChatStatus.AGENT to 1,
        ChatStatus.INACTIVE to 2,
    )

    override fun deserialize(decoder: Decoder): ChatStatus {
        val value = decoder.decodeInt()
        // first throws NoSuchElementException when no status has the code, for example 3, so
        // unknown input fails decoding.
        return wireCodes.keys.first { wireCodes[it] == value }
    }

    override fun serialize(encoder: Encoder, value: ChatStatus) =
        encoder.encodeInt(wireCodes[value] ?: -1)
}
