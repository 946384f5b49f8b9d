/*
 * Maps LimitedAccountTypeStatus to and from fixed label strings for Moshi. Reading finds the
 * status whose label equals the string, so a null or unlisted label becomes UNKNOWN.
 */
package cz.garrimex.loterie.user.tempuser.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.playerdetails.LimitedAccountTypeStatus

object UserVerificationStateAdapter {

    private val labels = mapOf(
        LimitedAccountTypeStatus.TEMPORARY to "Czech Republic Limited Account Type",
        LimitedAccountTypeStatus.VERIFIED to "None",
        LimitedAccountTypeStatus.UNKNOWN to "Unknown"
    )

    @FromJson
    fun fromJson(state: String?): LimitedAccountTypeStatus =
        labels.keys.firstOrNull { labels[it] == state } ?: LimitedAccountTypeStatus.UNKNOWN

    @ToJson
    fun toJson(state: LimitedAccountTypeStatus): String? = labels[state]
}
