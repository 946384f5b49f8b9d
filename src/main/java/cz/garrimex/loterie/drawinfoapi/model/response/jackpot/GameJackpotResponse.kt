/*
 * Carries one game's jackpot figures as read from JSON, with every field nullable.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.jackpot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

/**
 * Moshi uses GameJackpotResponseJsonAdapter for this type; the wire keys game and value become
 * lotteryTag and jackpot.
 */
@JsonClass(generateAdapter = true)
data class GameJackpotResponse(
    @Json(name = "game")
    val lotteryTag: LotteryTag?,
    @Json(name = "value")
    val jackpot: BigDecimal?,
    @Json(name = "annuity")
    val annuity: BigDecimal?,
    @Json(name = "annuityLength")
    val annuityLength: Int?
)
