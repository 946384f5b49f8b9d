/*
 * Groups a wager's details with its draws and an optional list of winnings, which may be absent or
 * null.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyBrileRoResponse(
    @Json(name = "winnings") val winnings: List<WinningResponse>?,
    @Json(name = "wager") val wager: WagerDetailResponse,
    @Json(name = "draws") val draws: List<DrawResponse>
)
