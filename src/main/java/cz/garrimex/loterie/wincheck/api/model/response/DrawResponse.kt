/*
 * Holds one draw as read from JSON: its number, its date and time, its list of draw sets and a
 * DrawTime value that may be null.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.bets.model.DrawSlot as DrawTime
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DrawResponse(
    @Json(name = "drawNumber")
    val drawNumber: Long,
    @Json(name = "drawDateTime")
    val drawDateTime: LocalDateTime,
    @Json(name = "drawSets")
    val drawSets: List<DrawSetResponse>,
    @Json(name = "drawIndex")
    val drawIndex: DrawTime?,
)
