/*
 * Translates LimitedAccountTypeStatus to and from a string for kotlinx.serialization through a
 * single label table shared by decoding and encoding.
 */
package lansaro.serializer

import app.playerdetails.LimitedAccountTypeStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [LimitedAccountTypeStatus]; unmapped values decode to [LimitedAccountTypeStatus.UNKNOWN].
 */
public object LimitedAccountTypeStatusSerializer : KSerializer<LimitedAccountTypeStatus> {
  /**
   * The wire label for VERIFIED is "None", so decoding "None" yields VERIFIED and encoding
   * VERIFIED writes "None".
   */
  private val serialNames = mapOf(
    LimitedAccountTypeStatus.VERIFIED to "None",
  )

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "cz.garrimex.lansaro.serializer.LimitedAccountTypeStatusSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): LimitedAccountTypeStatus {
    val value = decoder.decodeString()
    // Any label other than "None" maps to UNKNOWN.
    return serialNames.keys.firstOrNull { serialNames[it] == value } ?: LimitedAccountTypeStatus.UNKNOWN
  }

  override fun serialize(encoder: Encoder, value: LimitedAccountTypeStatus) {
    // Constants absent from the table, including UNKNOWN, produce no encoded value.
    serialNames[value]?.let { encoder.encodeString(it) }
  }
}
