/*
 * Groups the numbers belonging to one StatisticsCategory, read from "key" and "numbers".
 */
package cz.garrimex.loterie.ticketui.board.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.statistics.StatisticsCategory

@JsonClass(generateAdapter = true)
data class StatisticsSet(
        @Json(name = "key") val key: StatisticsCategory,
        @Json(name = "numbers") val numbers: List<Number>
)
