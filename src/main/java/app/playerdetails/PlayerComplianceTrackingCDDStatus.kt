/*
 * Lists CDD tracking states, encoded and decoded through
 * PlayerComplianceTrackingCDDStatusSerializer instead of the default enum serializer.
 */
package app.playerdetails

import kotlinx.serialization.Serializable
import lansaro.serializer.PlayerComplianceTrackingCDDStatusSerializer

@Serializable(with = PlayerComplianceTrackingCDDStatusSerializer::class)
@Suppress("EnumEntryName", "EnumNaming")
enum class PlayerComplianceTrackingCDDStatus {
    REQUIRED,
    UNKNOWN
}
