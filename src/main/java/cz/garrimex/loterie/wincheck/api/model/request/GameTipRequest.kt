/*
 * Pairs a GameKind, read from the key gameName, with a non-null list of TipRequest read from the
 * key tips.
 */
package cz.garrimex.loterie.wincheck.api.model.request

import app.bets.model.GameKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameTipRequest(
    @Json(name = "gameName") val gameName: GameKind,
    @Json(name = "tips") val tips: List<TipRequest>,
)
