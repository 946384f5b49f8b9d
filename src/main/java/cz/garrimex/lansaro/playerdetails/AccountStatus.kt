/*
 * Holds the account's limited-type status, read from the LimitedAccountTypeStatus key; it may be
 * null.
 */
package cz.garrimex.lansaro.playerdetails

import app.playerdetails.LimitedAccountTypeStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountStatus(
    @Json(name = "LimitedAccountTypeStatus")
    val limitedAccountTypeStatus: LimitedAccountTypeStatus?,
)
