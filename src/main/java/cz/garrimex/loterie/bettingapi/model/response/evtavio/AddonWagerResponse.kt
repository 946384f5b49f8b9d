/*
 * Holds whether an add-on wager was played, its boards and its game kind, each mapped one to one
 * onto the JSON key of the same name.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import app.bets.model.GameKind

@JsonClass(generateAdapter = true)
data class AddonWagerResponse(
    @Json(name = "addonPlayed") val addonPlayed: Boolean,
    @Json(name = "boards") val boards: List<BoardResponse>,
    @Json(name = "gameName") val gameName: GameKind
)
