/*
 * Maps nine GameStatusFilter values to strings of the same spelling for Moshi. statusFromJson
 * scans the keys for the one whose string equals the input, so an unknown or null string yields
 * null. statusToJson looks the filter up directly and returns null for null.
 */
package cz.garrimex.loterie.bettingapi.moshiadapter

import app.lottery.model.GameStatusFilter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BetStatusAdapter {
    private val statusNames = hashMapOf(
            GameStatusFilter.NONE to "NONE",
            GameStatusFilter.ALL to "ALL",
            GameStatusFilter.OPEN to "OPEN",
            GameStatusFilter.OPEN_WITH_WIN to "OPEN_WITH_WIN",
            GameStatusFilter.FINISHED_WIN to "FINISHED_WIN",
            GameStatusFilter.FINISHED_NO_WIN to "FINISHED_NO_WIN",
            GameStatusFilter.IN_PROGRESS to "IN_PROGRESS",
            GameStatusFilter.IN_PROGRESS_WITH_WIN to "IN_PROGRESS_WITH_WIN",
            GameStatusFilter.CANCELLED to "CANCELLED",
    )

    @FromJson
    fun statusFromJson(value: String?): GameStatusFilter? {
        return statusNames.keys.find { statusNames[it] == value }
    }

    @ToJson
    fun statusToJson(value: GameStatusFilter?): String? {
        return statusNames[value]
    }
}
