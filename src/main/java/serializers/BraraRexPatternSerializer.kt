/*
 * A kotlinx.serialization string serializer that turns names and integers into BraraRexPattern
 * values and back. Fixed names go through one lookup map used in both directions.
 */
package serializers

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import lobby.networking.BraraRexPattern

/**
 * Maps remote power-spin strings to BraraRexPattern values in both directions.
 */
internal object BraraRexPatternSerializer : KSerializer<BraraRexPattern?> {
    /**
     * Declared as a primitive string, so the pattern is stored as plain text, not an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("BraraRexPattern", PrimitiveKind.STRING)

    /**
     * One table serves both directions. Decoding looks up by key, and encoding scans the entries
     * for a value equal to the pattern.
     */
    private val colorMap = mapOf(
        "Red" to BraraRexPattern.Red,
        "Green" to BraraRexPattern.Green,
        "Blue" to BraraRexPattern.Blue,
        "Low" to BraraRexPattern.Low,
        "High" to BraraRexPattern.High,
        "Symbol" to BraraRexPattern.Symbol
    )

    /**
     * The fixed names are tried first, then integers. For example, "Green" gives Green and "7"
     * gives Numbers(7). Any other text decodes to null without throwing.
     */
    override fun deserialize(decoder: Decoder): BraraRexPattern? {
        val value = decoder.decodeString()
        return colorMap[value] ?: run {
            val intValue = value.toIntOrNull()
            intValue?.let { BraraRexPattern.Numbers(it) }
        }
    }

    /**
     * A pattern that is neither in the map nor a Numbers value is written as an empty string.
     */
    override fun serialize(encoder: Encoder, value: BraraRexPattern?) {
        encoder.encodeString(
            colorMap.entries.firstOrNull { (_, v) -> v == value }?.key
                ?: (value as? BraraRexPattern.Numbers)?.count?.toString()
                ?: ""
        )
    }
}
