/*
 * Holds one random bet as read from JSON, where the key "game" fills lotteryTag and every other
 * key matches its property name. Non-null properties are required on read; nullable ones such as
 * parity, scale, stake and wagers may be absent.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.randombet.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.loterie.lottery.LotteryTag

import java.math.BigDecimal

import rychla6.Parity
import rychla6.Scale

/**
 * generateAdapter = true ties this class to RandomBetResponseJsonAdapter, which Moshi finds by
 * that name and builds with its Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class RandomBetResponse(
    @Json(name = "addonGame")
    val addonGame: Boolean,
    @Json(name = "columnsCount")
    val columnsCount: Int?,
    @Json(name = "combinedGame")
    val combinedGame: Boolean,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "game")
    val lotteryTag: LotteryTag,
    @Json(name = "kingsGame")
    val kingsGame: Boolean,
    @Json(name = "multiwagerName")
    val multiwagerName: String?,
    @Json(name = "numbers")
    val numbers: Int?,
    @Json(name = "parity")
    val parity: Parity?,
    @Json(name = "price")
    val price: BigDecimal,
    @Json(name = "randomWagerId")
    val randomWagerId: Int,
    @Json(name = "scale")
    val scale: Scale?,
    @Json(name = "stake")
    val stake: BigDecimal?,
    @Json(name = "title")
    val title: String,
    @Json(name = "wagerOrder")
    val wagerOrder: Int,
    @Json(name = "wagers")
    val wagers: List<RandomWagerResponse>?
)
