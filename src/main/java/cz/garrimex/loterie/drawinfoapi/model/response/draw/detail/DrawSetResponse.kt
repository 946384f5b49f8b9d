/*
 * Describes one set of drawn results: an optional tier label, the winning numbers as a list of
 * number groups, and optional division details.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import app.draw.PrizeTier
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawSetResponse(
    @Json(name = "drawSetName")
    val drawSetName: PrizeTier?,
    @Json(name = "winningNumbers")
    val winningNumbers: List<List<Int>>,
    @Json(name = "divisions")
    val divisions: List<DivisionResponse>?,
)
