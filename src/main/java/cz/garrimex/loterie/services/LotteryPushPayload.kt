/*
 * Holds the push type and the game read from a push's data; both are nullable, so absent keys give
 * null.
 */
package cz.garrimex.loterie.services

import app.messaging.MessageType
import cz.garrimex.loterie.lottery.LotteryTag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryPushPayload(
    @Json(name = "pushType")
    val pushType: MessageType?,
    @Json(name = "game")
    val lotteryTag: LotteryTag?
)
