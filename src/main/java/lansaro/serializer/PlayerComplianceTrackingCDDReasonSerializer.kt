/*
 * Converts PlayerComplianceTrackingCDDReason to and from its text label for kotlinx.serialization.
 * Both directions read the same table, so each of the four levels round-trips and any other text
 * decodes to UNKNOWN.
 */
package lansaro.serializer

import app.playerdetails.PlayerComplianceTrackingCDDReason
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [PlayerComplianceTrackingCDDReason]; unmapped values decode to
 * [PlayerComplianceTrackingCDDReason.UNKNOWN].
 */
public object PlayerComplianceTrackingCDDReasonSerializer :
  KSerializer<PlayerComplianceTrackingCDDReason> {
  /**
   * Labels must stay distinct, because decoding returns the first key whose label matches.
   */
  private val serialNames = mapOf(
    PlayerComplianceTrackingCDDReason.CDD_LEVEL1 to "CDDLevel1",
    PlayerComplianceTrackingCDDReason.CDD_LEVEL2 to "CDDLevel2",
    PlayerComplianceTrackingCDDReason.CDD_LEVEL3 to "CDDLevel3",
    PlayerComplianceTrackingCDDReason.CDD_LEVEL4 to "CDDLevel4",
  )

  /**
   * Declared as a primitive string, so formats read and write a bare string rather than an object.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "cz.garrimex.lansaro.serializer.PlayerComplianceTrackingCDDReasonSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): PlayerComplianceTrackingCDDReason {
    val value = decoder.decodeString()
    // For example, "CDDLevel2" decodes to CDD_LEVEL2, while "CDD_LEVEL2" matches no label and
    // gives UNKNOWN.
    return serialNames.keys.firstOrNull { serialNames[it] == value } ?: PlayerComplianceTrackingCDDReason.UNKNOWN
  }

  override fun serialize(encoder: Encoder, value: PlayerComplianceTrackingCDDReason) {
    serialNames[value]?.let { encoder.encodeString(it) }
  }
}
