package cz.garrimex.loterie.services

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.messaging.MessageType as PushType
import cz.garrimex.loterie.lottery.LotteryTag

import kotlinx.parcelize.Parcelize

/**
 * Payload of a push message: its type and the lottery game it refers to.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PushPayload(
    @Json(name = "pushType")
    val pushType: PushType?,
    @Json(name = "game")
    val lotteryTag: LotteryTag?
) : Parcelable
