/*
 * Carries one add-on wager in JSON: whether the add-on is played, its boards, and an optional game
 * kind.
 */
package cz.garrimex.loterie.bettingapi.model.request.wager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.bets.model.GameKind

@JsonClass(generateAdapter = true)
data class AddonWagerRequest(
        @Json(name = "addonPlayed") val addonPlayed: Boolean,
        @Json(name = "boards") val boards: List<BoardRequest>,
        @Json(name = "gameName") val gameName: GameKind?
)
