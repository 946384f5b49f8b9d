/*
 * Converts nullable LocalDateTime values to and from strings in the pattern yyyy-MM-dd
 * HH:mm:ss.SSSSSSS. One shared formatter handles both directions, and the descriptor declares the
 * value a primitive string.
 */
package app.serialization2

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(FormatStringsInDatetimeFormats::class)
object LocalDateTimeSerializer : KSerializer<LocalDateTime?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("cz.garrimex.playerinfo.client.adapter.LocalDateTimeSerializer", PrimitiveKind.STRING)

    /**
     * Seconds carry seven fraction digits, and parsing uses this same pattern, so input must match
     * it exactly.
     */
    private val formatter = LocalDateTime.Format {
        byUnicodePattern("yyyy-MM-dd HH:mm:ss.SSSSSSS")
    }

    /**
     * Parses with the same pattern serialize writes, so its output reads back; a string of any
     * other shape makes parse throw.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime? =
            decoder.decodeString().let { LocalDateTime.parse(it, formatter) }

    /**
     * A null value encodes as null; a null formatted string encodes nothing.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: LocalDateTime?) {
        // encodeNull is the experimental API that the opt-in on this method covers.
        if (value == null) {
            encoder.encodeNull()
            return
        }
        value?.let {
            it.format(formatter)?.let {
                encoder.encodeString(it)
            }
        }
    }

}
