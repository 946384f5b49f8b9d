/*
 * Reads LimitedAccountTypeStatus from JSON, where "None" is the only known label and means
 * VERIFIED.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.playerdetails.LimitedAccountTypeStatus

internal object LimitedAccountTypeStatusAdapter {
    private val labels = mapOf(
        LimitedAccountTypeStatus.VERIFIED to "None"
    )

    @FromJson
    fun fromJson(state: String?): LimitedAccountTypeStatus {
        // Null or any other label falls back to UNKNOWN, never null.
        return labels.keys.find { labels[it] == state } ?: LimitedAccountTypeStatus.UNKNOWN
    }

    @ToJson
    fun toJson(state: LimitedAccountTypeStatus): String? {
        // UNKNOWN has no label, so it writes as null.
        return labels[state]
    }
}
