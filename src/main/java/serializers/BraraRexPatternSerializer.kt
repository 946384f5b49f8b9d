package serializers

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import lobby.networking.Color2

/**
 * Maps remote power-spin strings to Color2 values in both directions.
 */
internal object BraraRexPatternSerializer : KSerializer<Color2?> {
    override val descriptor = PrimitiveSerialDescriptor("BraraRexPattern", PrimitiveKind.STRING)

    private val colorMap = mapOf(
        "Red" to Color2.Red,
        "Green" to Color2.Green,
        "Blue" to Color2.Blue,
        "Low" to Color2.Low,
        "High" to Color2.High,
        "Symbol" to Color2.Symbol
    )

    override fun deserialize(decoder: Decoder): Color2? {
        val value = decoder.decodeString()
        // Named colors win; otherwise an integer string becomes Numbers. Anything else decodes to
        // null.
        return colorMap[value] ?: run {
            val intValue = value.toIntOrNull()
            intValue?.let { Color2.Numbers(it) }
        }
    }

    /**
     * Reverse lookup of a named color by equality. Numbers writes its count; null or other values
     * write "".
     */
    override fun serialize(encoder: Encoder, value: Color2?) {
        encoder.encodeString(
            colorMap.entries.firstOrNull { (_, v) -> v == value }?.key
                ?: (value as? Color2.Numbers)?.count?.toString()
                ?: ""
        )
    }
}
