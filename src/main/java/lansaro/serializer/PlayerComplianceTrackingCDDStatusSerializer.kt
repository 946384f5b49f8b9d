/*
 * Reads and writes PlayerComplianceTrackingCDDStatus as a text label for kotlinx.serialization,
 * looking up one shared table in both directions.
 */
package lansaro.serializer

import app.playerdetails.PlayerComplianceTrackingCDDStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [PlayerComplianceTrackingCDDStatus]; unmapped values decode to
 * [PlayerComplianceTrackingCDDStatus.UNKNOWN].
 */
public object PlayerComplianceTrackingCDDStatusSerializer :
  KSerializer<PlayerComplianceTrackingCDDStatus> {
  /**
   * REQUIRED is the only labelled constant; a new constant needs an entry here to be encoded or
   * recognised when decoded.
   */
  private val serialNames = mapOf(
    PlayerComplianceTrackingCDDStatus.REQUIRED to "Required",
  )

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "cz.garrimex.lansaro.serializer.PlayerComplianceTrackingCDDStatusSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): PlayerComplianceTrackingCDDStatus {
    val value = decoder.decodeString()
    // The comparison is exact: "Required" gives REQUIRED, and "required" gives UNKNOWN.
    return serialNames.keys.firstOrNull { serialNames[it] == value } ?: PlayerComplianceTrackingCDDStatus.UNKNOWN
  }

  override fun serialize(encoder: Encoder, value: PlayerComplianceTrackingCDDStatus) {
    // The ?.let skips encoding for constants without a label, such as UNKNOWN.
    serialNames[value]?.let { encoder.encodeString(it) }
  }
}
