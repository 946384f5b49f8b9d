/*
 * Carries the settings of one random wager as parsed from JSON, with one property for each key
 * named in @Json.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Every property is nullable, so a missing key or a JSON null gives null instead of a failure, and
 * callers must check each value before using it.
 */
@JsonClass(generateAdapter = true)
data class RandomWagerConfiguration(
    @Json(name = "columns") val columns: Int?,
    @Json(name = "combinedGame") val combinedGame: Boolean?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "kingsGame") val kingsGame: Boolean?,
    @Json(name = "lottery") val lottery: LotteryTag?,
    @Json(name = "multiwagerName") val multiwagerName: String?,
    @Json(name = "numbers") val numbers: Int?,
    @Json(name = "parity") val parity: Int?,
    @Json(name = "price") val price: Int?,
    @Json(name = "randomWagerID") val randomWagerID: Int?,
    @Json(name = "scale") val scale: Int?,
    @Json(name = "stake") val stake: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "withAddonGame") val withAddonGame: Boolean?,
)
