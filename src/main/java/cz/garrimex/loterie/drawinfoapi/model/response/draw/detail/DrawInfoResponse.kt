/*
 * Holds one draw's details as read by a generated Moshi adapter, with JSON key gameName mapped to
 * lotteryTag. lotteryTag, id and drawDate are non-null, so parsing fails if they are absent or
 * null. Every other field, including the three nested lists, becomes null when missing.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag
import app.draw.DrawSchedule
import java.math.BigDecimal
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DrawInfoResponse(
    @Json(name = "gameName") val lotteryTag: LotteryTag,
    @Json(name = "id") val id: Long,
    @Json(name = "drawIndex") val drawIndex: DrawSchedule?,
    @Json(name = "drawDate") val drawDate: LocalDateTime,
    @Json(name = "wagerAmount") val wagerAmount: BigDecimal?,

    @Json(name = "gameSpecificData") val gameSpecificData: List<GameSpecificDataResponse>?,
    @Json(name = "specialPrizes") val specialPrizes: List<SpecialPrizeResponse>?,
    @Json(name = "drawSets") val drawSets: List<DrawSetResponse>?,
)
