/*
 * A kotlinx.serialization string serializer for Combination that chooses the subtype from where an
 * integer falls. Text that does not parse as an integer is kept as-is in OtherCombination.
 */
package serializers

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import lobby.networking.Combination

internal object FigureSerializer : KSerializer<Combination?> {
    override val descriptor = PrimitiveSerialDescriptor("Figure", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Combination? {
        val value = decoder.decodeString()
        // Non-numeric text is preserved raw, so serialize writes it back unchanged.
        val intValue = value.toIntOrNull() ?: return Combination.OtherCombination(value)

        // For example, "3" decodes to a sum of 8. Values 32..47 are matched on the raw string
        // against remoteValue, and give null when no entry matches. Zero, negatives and 48+ stay
        // as OtherCombination.
        return when (intValue) {
            // remote values 1..31 carry the sum shifted down by 5
            in 1..31 -> Combination.SumCombination(intValue + 5)
            in 32..47 -> Combination.KnownCombination.entries.firstOrNull { it.remoteValue == value }
            else -> Combination.OtherCombination(value)
        }
    }

    /**
     * Reverses each deserialize branch, so a sum of 8 is written back as "3".
     */
    override fun serialize(encoder: Encoder, value: Combination?) {
        encoder.encodeString(
            when (value) {
                is Combination.SumCombination -> (value.sumValue - 5).toString()
                is Combination.KnownCombination -> value.remoteValue
                is Combination.OtherCombination -> value.value
                // Null is written as an empty string.
                null -> ""
            }
        )
    }
}
