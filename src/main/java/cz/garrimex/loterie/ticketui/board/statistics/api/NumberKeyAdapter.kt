/*
 * Converts NumberFilter values to and from lowercase JSON names for Moshi, using one map for both
 * directions.
 */
package cz.garrimex.loterie.ticketui.board.statistics.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.statistics.NumberFilter

object NumberKeyAdapter {

    private val jsonNames = mapOf(
            NumberFilter.HIGH to "high",
            NumberFilter.LOW to "low",
            NumberFilter.ODD to "odd",
            NumberFilter.EVEN to "even",
            NumberFilter.SAME to "same"
    )

    /**
     * A null or unknown name becomes OTHER. OTHER has no map entry, so it serializes back to null.
     */
    @FromJson
    fun keyFromJson(value: String?) = jsonNames.entries.find { it.value == value }?.key ?: NumberFilter.OTHER

    @ToJson
    fun keyToJson(value: NumberFilter): String? = jsonNames[value]

}
