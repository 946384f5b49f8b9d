/*
 * Describes one prize entry as two required strings, prize and code, and satisfies the Prize
 * interface by overriding both members.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import app.lottery.prize.Prize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawPrizeResponse(
    @Json(name = "prize")
    override val prize: String,
    @Json(name = "code")
    override val code: String,
): Prize
