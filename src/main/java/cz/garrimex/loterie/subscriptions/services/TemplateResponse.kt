/*
 * Holds a JSON body made of boards, a game kind and a price, plus optional addon wagers, draw
 * names and multiplier.
 */
package cz.garrimex.loterie.subscriptions.services

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.AddonWagerResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * boards, gameName and price are non-null, so JSON without them fails to parse instead of
 * producing a partial object.
 */
@JsonClass(generateAdapter = true)
data class TemplateResponse(
    @Json(name = "addonWagers") val addonWagers: List<AddonWagerResponse>?,
    @Json(name = "boards") val boards: List<BoardResponse>,
    @Json(name = "drawNames") val drawNames: List<DrawSlot>?,
    @Json(name = "gameName") val gameName: GameKind,
    @Json(name = "price") val price: Int,
    @Json(name = "multiplier") val multiplier: Int?,
)
