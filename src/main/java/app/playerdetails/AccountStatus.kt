/*
 * Holds five nullable status fields of a player account, each mapped to the capitalised JSON key
 * in its SerialName, with each enum value handled by that enum's own serializer.
 */
package app.playerdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.lansaro.playerdetails.AccountStatus")
data class AccountStatus(
  @SerialName("LimitedAccountTypeStatus") val limitedAccountTypeStatus: LimitedAccountTypeStatus?,
  @SerialName("PlayerComplianceTrackingCDDStatus") val playerComplianceTrackingCDDStatus: PlayerComplianceTrackingCDDStatus?,
  @SerialName("PlayerComplianceTrackingCDDReason") val playerComplianceTrackingCDDReason: PlayerComplianceTrackingCDDReason?,
  @SerialName("AccountTerminationStatus") val accountTerminationStatus: AccountTerminationStatus?,
  @SerialName("AccountTerminationSuspensionReason") val accountTerminationSuspensionReason: AccountTerminationSuspensionReason?
)
