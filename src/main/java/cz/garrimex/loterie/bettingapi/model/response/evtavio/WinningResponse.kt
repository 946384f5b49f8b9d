/*
 * Holds a draw's winnings as read from JSON and exposes gameName as a derived property that
 * corrects the game kind for one draw type.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import app.bets.model.DrawState
import app.bets.model.GameKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WinningResponse(
    @Json(name = "amount") val amount: BigDecimal?,
    @Json(name = "drawId") val drawId: String,
    @Json(name = "drawType") val drawType: String,
    @Json(name = "gameName") val unsafeGameName: GameKind?,
    @Json(name = "prizes") val prizes: List<PrizeResponse>,
    @Json(name = "status") val status: DrawState,
) {
    // Milion draws arrive as STASTNYCH_10 and are mapped to SANCE_MILION.
    val gameName
        get() = if (unsafeGameName == GameKind.STASTNYCH_10 && drawType == "Milion")
            /**
             * The match on drawType is exact and case-sensitive. Every other combination,
             * including a null raw game, returns unsafeGameName unchanged.
             */
            GameKind.SANCE_MILION else unsafeGameName
}
