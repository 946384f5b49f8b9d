/*
 * One wager entry in which only lottery and columns are required; every other field may be absent
 * or null. The JSON key drawName maps to the property drawPattern, so the two names differ on
 * purpose.
 */
package cz.garrimex.loterie.selbelor.melnoro.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag
import app.bets.model.DrawSlot
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TalsavoWagerResponse(
    @Json(name = "text") val text: String?,
    @Json(name = "lottery") val lottery: LotteryTag,
    @Json(name = "columns") val columns: Int,
    @Json(name = "withAddonGame") val withAddonGame: Boolean?,
    @Json(name = "kingsGame") val kingsGame: Boolean?,
    @Json(name = "numbers") val numbers: Int?,
    @Json(name = "stake") val stake: BigDecimal?,
    @Json(name = "drawName") val drawPattern: DrawSlot?,
    @Json(name = "duration") val duration: Int?
)
