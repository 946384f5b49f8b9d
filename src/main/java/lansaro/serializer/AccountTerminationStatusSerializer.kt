/*
 * Converts AccountTerminationStatus values to and from fixed text labels for
 * kotlinx.serialization. One lookup table drives both directions, so encoding and decoding stay in
 * step.
 */
package lansaro.serializer

import app.playerdetails.AccountTerminationStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [AccountTerminationStatus]; unmapped values decode to [AccountTerminationStatus.UNKNOWN].
 */
public object AccountTerminationStatusSerializer : KSerializer<AccountTerminationStatus> {
  /**
   * This table is the only source for both directions. A constant absent here, such as UNKNOWN, is
   * never produced from text and encodes to nothing.
   */
  private val serialNames = mapOf(
    AccountTerminationStatus.TERMINATION_REQUESTED to "Termination requested",
  )

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "cz.garrimex.lansaro.serializer.AccountTerminationStatusSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): AccountTerminationStatus {
    val value = decoder.decodeString()
    // The match is exact and case-sensitive: "Termination requested" gives TERMINATION_REQUESTED,
    // and any other text gives UNKNOWN.
    return serialNames.keys.firstOrNull { serialNames[it] == value } ?: AccountTerminationStatus.UNKNOWN
  }

  override fun serialize(encoder: Encoder, value: AccountTerminationStatus) {
    serialNames[value]?.let { encoder.encodeString(it) }
  }
}
