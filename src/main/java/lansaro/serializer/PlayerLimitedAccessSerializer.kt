/*
 * Maps a nullable PlayerRestriction to and from text for kotlinx.serialization. NO_RESTRICTIONS
 * and null both have no label, so neither is ever written.
 */
package lansaro.serializer

import app.consent3.PlayerRestriction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [PlayerRestriction]; unmapped values decode to null and values without a name are not written.
 */
internal object PlayerLimitedAccessSerializer : KSerializer<PlayerRestriction?> {
  /**
   * Listing NO_RESTRICTIONS with a null label has the same effect as leaving it out: it encodes
   * nothing and is never decoded.
   */
  private val serialNames = mapOf(
    PlayerRestriction.BANNED to "Banned",
    PlayerRestriction.DECEASED to "Deceased",
    PlayerRestriction.NO_RESTRICTIONS to null,
  )

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "cz.garrimex.lansaro.serializer.PlayerLimitedAccessSerializer", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): PlayerRestriction? {
    val value = decoder.decodeString()
    // The decoded string is never null, so the null label cannot match. "Banned" gives BANNED, and
    // any unlisted text gives null.
    return serialNames.entries.firstOrNull { it.value == value }?.key
  }

  override fun serialize(encoder: Encoder, value: PlayerRestriction?) {
    serialNames[value]?.let { encoder.encodeString(it) }
  }
}
