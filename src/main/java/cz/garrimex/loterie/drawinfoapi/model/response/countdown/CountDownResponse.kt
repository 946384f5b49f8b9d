/*
 * Moshi-read countdown entry pairing a game with a seconds count; both are nullable, so either key
 * may be absent.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.countdown

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag

@JsonClass(generateAdapter = true)
data class CountDownResponse(
    @Json(name = "game") val lotteryTag: LotteryTag?,
    @Json(name = "seconds") val seconds: Long?,
)
