/*
 * Top-level offer payload holding an optional banner and an optional list of RandomWager entries.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvtaVioOfferResponse(
    @Json(name = "banner")
    val banner: Banner?,
    @Json(name = "randomWagers")
    val randomWagers: List<RandomWager>?
)
