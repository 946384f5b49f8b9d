/*
 * Lists four CDD levels plus UNKNOWN, encoded and decoded through
 * PlayerComplianceTrackingCDDReasonSerializer instead of the default enum serializer.
 */
package app.playerdetails

import kotlinx.serialization.Serializable
import lansaro.serializer.PlayerComplianceTrackingCDDReasonSerializer

@Serializable(with = PlayerComplianceTrackingCDDReasonSerializer::class)
@Suppress("EnumEntryName", "EnumNaming")
enum class PlayerComplianceTrackingCDDReason {
    CDD_LEVEL1,
    CDD_LEVEL2,
    CDD_LEVEL3,
    CDD_LEVEL4,
    UNKNOWN
}
