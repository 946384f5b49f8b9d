/*
 * Holds one random-wager entry read from a JSON response, with each property bound to a key of the
 * same name. Only lottery is non-nullable, so every other property may be missing or null after
 * parsing.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.personalizedbet.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.loterie.lottery.LotteryTag

import java.math.BigDecimal

import wagers.Wager

import betoptions.Parity
import betoptions.Scale

/**
 * With generateAdapter = true, Moshi serializes this class through the companion class
 * RandomWagerJsonAdapter in this package instead of through reflection.
 */
@JsonClass(generateAdapter = true)
data class RandomWager(
    @Json(name = "columns") val columns: Int?,
    @Json(name = "combinedGame") val combinedGame: Boolean?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "kingsGame") val kingsGame: Boolean?,
    @Json(name = "lottery") val lottery: LotteryTag,
    @Json(name = "multiwagerName") val multiwagerName: String?,
    @Json(name = "numbers") val numbers: Int?,
    @Json(name = "parity") val parity: Parity?,
    @Json(name = "price") val price: BigDecimal?,
    @Json(name = "randomWagerID") val randomWagerID: Int?,
    @Json(name = "scale") val scale: Scale?,
    @Json(name = "stake") val stake: BigDecimal?,
    @Json(name = "title") val title: String?,
    @Json(name = "wager1") val wager1: Wager?,
    @Json(name = "wager2") val wager2: Wager?,
    @Json(name = "wager3") val wager3: Wager?,
    @Json(name = "withAddonGame") val withAddonGame: Boolean?
)
