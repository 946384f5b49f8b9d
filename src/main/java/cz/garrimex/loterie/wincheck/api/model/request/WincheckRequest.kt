/*
 * Forms the top-level wincheck request body: a nullable serialNumber, optional first-draw details,
 * a draw pattern, a bet multiplier and a list of GameTipRequest. The imported DrawSlot is referred
 * to by the alias DrawTime.
 */
package cz.garrimex.loterie.wincheck.api.model.request

import app.bets.model.DrawSlot as DrawTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class WincheckRequest(
    @Json(name = "serialNumber") val serialNumber: String?,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "firstDrawDate") val firstDrawDate: LocalDate? = null,
    @Json(name = "firstDrawNumber") val firstDrawnNumber: Long? = null,
    @Json(name = "firstDrawIndex") val firstDrawIndex: DrawTime? = null,
    @Json(name = "pattern") val pattern: List<DrawTime>? = null,
    @Json(name = "betMultiplier") val betMultiplier: Int? = null,
    @Json(name = "gameTips") val gameTips: List<GameTipRequest>? = null,
)
