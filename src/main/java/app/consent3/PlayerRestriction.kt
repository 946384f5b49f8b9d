/*
 * Lists player access restrictions. Their wire form comes from PlayerLimitedAccessSerializer
 * instead of default enum naming.
 */
package app.consent3

import kotlinx.serialization.Serializable
import lansaro.serializer.PlayerLimitedAccessSerializer

@Serializable(with = PlayerLimitedAccessSerializer::class)
public enum class PlayerRestriction {
  BANNED,
  DECEASED,
  NO_RESTRICTIONS;
}
