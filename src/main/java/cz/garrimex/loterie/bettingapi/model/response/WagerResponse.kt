/*
 * Describes a wager returned by the betting API: its boards, game, duration, integer price and
 * type, plus optional addon wagers, id, draw names and multiplier.
 */
package cz.garrimex.loterie.bettingapi.model.response

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.bettingapi.model.response.favourites.AddonWagerResponse

/**
 * The JSON key addonWagers maps to addonWagerResponses, and no parameter declares a default value.
 */
@JsonClass(generateAdapter = true)
data class WagerResponse(
    @Json(name = "addonWagers") val addonWagerResponses: List<AddonWagerResponse>?,
    @Json(name = "boards") val boards: List<BoardResponse>,
    @Json(name = "id") val id: String?,
    @Json(name = "drawNames") val drawNames: List<DrawSlot>?,
    @Json(name = "duration") val duration: Int,
    @Json(name = "gameName") val gameName: GameKind,
    @Json(name = "price") val price: Int,
    @Json(name = "type") val type: String,
    @Json(name = "multiplier") val multiplier: Int?
)
