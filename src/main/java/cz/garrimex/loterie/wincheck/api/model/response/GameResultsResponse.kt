/*
 * Holds one game's results from JSON: game kind and category must be present, while the draws list
 * may be missing or null.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import app.bets.model.GameKind
import app.prize.GameCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameResultsResponse(
        @Json(name = "gameName")
        val gameName: GameKind,
        @Json(name = "gameType")
        val gameType: GameCategory,
        @Json(name = "draws")
        val draws: List<DrawResponse>?
)
