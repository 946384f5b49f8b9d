/*
 * Holds one random wager as read from JSON: card rows, child wagers and its configuration, each
 * possibly null.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RandomWager(
    @Json(name = "cardBodyRows") val cardBodyRows: List<String>?,
    @Json(name = "childWagers") val childWagers: List<ChildWager>?,
    @Json(name = "randomWager") val randomWager: RandomWagerConfiguration?,
)
