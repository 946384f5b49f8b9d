package app.playerdetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The player-details answer: only the account status is read. A login is valid for a verified
 * account; the other checks read the compliance (CDD) and termination states.
 */
@Serializable
@SerialName("cz.garrimex.lansaro.playerdetails.PlayerDetailsResponse")
data class PlayerDetailsResponse(
    @SerialName("TempAccountStatus") val accountStatus: AccountStatus?,
) {
    fun isValid(): Boolean = accountStatus?.limitedAccountTypeStatus == LimitedAccountTypeStatus.VERIFIED

    fun isComplianceTrackingRequired(): Boolean =
        accountStatus?.playerComplianceTrackingCDDStatus == PlayerComplianceTrackingCDDStatus.REQUIRED

    fun isGeolocationAllowed(): Boolean =
        accountStatus?.accountTerminationStatus == AccountTerminationStatus.TERMINATION_REQUESTED
}
