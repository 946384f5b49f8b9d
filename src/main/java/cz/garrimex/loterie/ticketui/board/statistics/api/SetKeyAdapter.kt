/*
 * Converts StatisticsCategory values to and from their JSON names for Moshi, using one HashMap
 * that is searched by value when reading.
 */
package cz.garrimex.loterie.ticketui.board.statistics.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.statistics.StatisticsCategory

object SetKeyAdapter {
    private val jsonNames: HashMap<StatisticsCategory, String> = hashMapOf(
            StatisticsCategory.COLD_NUMBERS to "leastFrequentNumbers",
            StatisticsCategory.HOT_NUMBERS to "mostFrequentNumbers",
            StatisticsCategory.EVEN_ODD to "evenOdd",
            StatisticsCategory.LOW_HIGH to "lowHigh"
    )

    /**
     * An unknown or null name gives null here, not a fallback category as NumberKeyAdapter does.
     */
    @FromJson
    fun keyFromJson(value: String?) = jsonNames.entries.find { it.value == value }?.key

    /**
     * A null category and a category missing from the map both serialize as null.
     */
    @ToJson
    fun keyToJson(value: StatisticsCategory?): String? = value?.let { jsonNames[it] }

}
