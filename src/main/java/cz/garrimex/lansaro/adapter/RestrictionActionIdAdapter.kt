/*
 * Maps RestrictionActionId to the numeric JSON codes 1 to 3 for BETS, DEPOSIT and WITHDRAWALS.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ssotypes.RestrictionActionId

internal object RestrictionActionIdAdapter {
    private val codes = mapOf(
        RestrictionActionId.BETS to 1,
        RestrictionActionId.DEPOSIT to 2,
        RestrictionActionId.WITHDRAWALS to 3
    )

    @FromJson
    fun fromJson(value: Int): RestrictionActionId? {
        // Any other number, such as 0 or 4, reads as null.
        return codes.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(setId: RestrictionActionId): Int? {
        return codes[setId]
    }
}
