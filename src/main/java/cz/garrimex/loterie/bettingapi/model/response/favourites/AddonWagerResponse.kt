/*
 * Holds one add-on wager read from JSON: whether the add-on was played, its boards and its game.
 * All three fields are required and non-null.
 */
package cz.garrimex.loterie.bettingapi.model.response.favourites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import app.bets.model.GameKind

@JsonClass(generateAdapter = true)
data class AddonWagerResponse(
    @Json(name = "addonPlayed")
    val addonPlayed: Boolean,

    @Json(name = "boards")
    val boards: List<BoardResponse>,

    @Json(name = "gameName")
    val gameName: GameKind,
)
