/*
 * Top-level JSON body holding the statistics sets under the "sets" key.
 */
package cz.garrimex.loterie.ticketui.board.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeatLevelResponse(
        @Json(name = "sets") val sets: List<StatisticsSet>
)
