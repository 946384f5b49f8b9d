/*
 * Models the player-details reply. Its TempAccountStatus object decides isVerified, which is true
 * only when the nested status equals VERIFIED.
 */
package cz.garrimex.lansaro.playerdetails

import app.playerdetails.LimitedAccountTypeStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isVerified is computed once at construction, so any null along the path gives false.
 */
@JsonClass(generateAdapter = true)
data class PlayerDetailsResponse(
  @Json(name = "TempAccountStatus")
  val accountStatus: AccountStatus?,
) {

  /**
   * True if player account is VERIFIED
   */
  val isVerified: Boolean =
      accountStatus?.limitedAccountTypeStatus == LimitedAccountTypeStatus.VERIFIED
}
