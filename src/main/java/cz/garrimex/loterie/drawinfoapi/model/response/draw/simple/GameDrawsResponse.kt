/*
 * Pairs a lottery tag, sent in JSON under the key gameName, with its list of draws; both fields
 * are required.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.simple

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag

@JsonClass(generateAdapter = true)
data class GameDrawsResponse(
    @Json(name = "gameName") val lotteryTag: LotteryTag,
    @Json(name = "draws") val draws: List<DrawResponse>
)
