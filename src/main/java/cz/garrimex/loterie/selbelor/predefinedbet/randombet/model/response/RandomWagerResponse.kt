/*
 * One entry of a random bet's wagers list. text, lottery and columns have non-null types, and the
 * rest may be null. The JSON key "drawName" fills drawPattern, and "lottery" fills a LotteryTag.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.randombet.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.loterie.lottery.LotteryTag

import java.math.BigDecimal

import draw.DrawPattern

@JsonClass(generateAdapter = true)
data class RandomWagerResponse(
    @Json(name = "text")
    val text: String,
    @Json(name = "lottery")
    val lottery: LotteryTag,
    @Json(name = "columns")
    val columns: Int,
    @Json(name = "withAddonGame")
    val withAddonGame: Boolean?,
    @Json(name = "kingsGame")
    val kingsGame: Boolean?,
    @Json(name = "numbers")
    val numbers: Int?,
    @Json(name = "stake")
    val stake: BigDecimal?,
    @Json(name = "drawName")
    val drawPattern: DrawPattern?
)
