/*
 * Encodes ReasonId as an integer code for kotlinx.serialization and decodes codes back, with one
 * code table used in both directions.
 */
package lansaro.serializer

import cz.garrimex.lansaro.model.response.ReasonId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [ReasonId] as a numeric code; unmapped codes decode to [ReasonId.UNKNOWN].
 */
internal object ReasonIdSerializer : KSerializer<ReasonId> {
  private val codes = mapOf(
    ReasonId.RESTRICTED to 129,
  )

  /**
   * The INT kind makes formats carry the value as a bare number, not a string.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "cz.garrimex.lansaro.serializer.ReasonIdSerializer", PrimitiveKind.INT)

  override fun deserialize(decoder: Decoder): ReasonId {
    val code = decoder.decodeInt()
    // Code 129 decodes to RESTRICTED; every other integer falls back to UNKNOWN.
    return codes.entries.firstOrNull { it.value == code }?.key ?: ReasonId.UNKNOWN
  }

  override fun serialize(encoder: Encoder, value: ReasonId) {
    // UNKNOWN has no code, so encoding it writes nothing.
    codes[value]?.let { encoder.encodeInt(it) }
  }
}
