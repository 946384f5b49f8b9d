/*
 * Maps AccountTerminationSuspensionReason to and from a text label for kotlinx.serialization, with
 * one table driving both the decode lookup and the encode lookup.
 */
package lansaro.serializer

import app.playerdetails.AccountTerminationSuspensionReason
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [AccountTerminationSuspensionReason]; unmapped values decode to
 * [AccountTerminationSuspensionReason.UNKNOWN].
 */
public object AccountTerminationSuspensionReasonSerializer : KSerializer<AccountTerminationSuspensionReason> {
  /**
   * Only PERSONAL_REASONS has a label; adding a constant here makes it both readable and writable.
   */
  private val serialNames = mapOf(
    AccountTerminationSuspensionReason.PERSONAL_REASONS to "Personal reasons",
  )

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "cz.garrimex.lansaro.serializer.AccountTerminationSuspensionReasonSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): AccountTerminationSuspensionReason {
    val value = decoder.decodeString()
    // The labels are scanned in order: "Personal reasons" yields PERSONAL_REASONS, while "personal
    // reasons" or any other text falls back to UNKNOWN.
    return serialNames.keys.firstOrNull { serialNames[it] == value } ?: AccountTerminationSuspensionReason.UNKNOWN
  }

  override fun serialize(encoder: Encoder, value: AccountTerminationSuspensionReason) {
    // A constant with no label, UNKNOWN included, encodes nothing rather than a default.
    serialNames[value]?.let { encoder.encodeString(it) }
  }
}
