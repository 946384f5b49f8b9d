/*
 * Holds one draw as read from or written to JSON: id and drawDate are required, while drawIndex,
 * status and betsOpen may be absent or null.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.simple

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.draw.DrawSchedule
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DrawResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "drawDate") val drawDate: LocalDateTime,
    @Json(name = "drawIndex") val drawIndex: DrawSchedule?,
    @Json(name = "status") val status: DrawSchedule?,
    @Json(name = "betsOpen") val betsOpen: Boolean?
)
