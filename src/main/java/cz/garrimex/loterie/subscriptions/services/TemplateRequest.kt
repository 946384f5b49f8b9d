/*
 * Describes a betting template sent as JSON: optional addon wagers and boards, required draw
 * slots, a game kind, a price as a Long, and an optional multiplier. Moshi serializes it through
 * TemplateRequestJsonAdapter.
 */
package cz.garrimex.loterie.subscriptions.services

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import cz.garrimex.loterie.bettingapi.model.request.wager.AddonWagerRequest
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateRequest(
    @Json(name = "addonWagers") val addonWagers: List<AddonWagerRequest>?,
    @Json(name = "boards") val boards: List<BoardRequest>?,
    @Json(name = "drawNames") val drawNames: List<DrawSlot>,
    @Json(name = "gameName") val gameName: GameKind,
    @Json(name = "price") val price: Long,
    @Json(name = "multiplier") val multiplier: Int?
)
