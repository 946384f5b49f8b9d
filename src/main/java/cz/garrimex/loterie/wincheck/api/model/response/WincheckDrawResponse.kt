/*
 * Describes one draw: a required game name, id and status, plus an optional results list whose
 * entries may also be null.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import draw.DrawStatus
import game.GameName

@JsonClass(generateAdapter = true)
data class WincheckDrawResponse(
    @Json(name = "gameName") val gameName: GameName,
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: DrawStatus,
    @Json(name = "results") val results: List<DrawResult?>?,
)
