/*
 * Holds one item of a JSON response, with a lottery tag, a price, display texts and a title that
 * must be present. Its numeric, boolean, list and game-type fields may be absent or null.
 * MelveDorResponseItemJsonAdapter reads and writes it field by field.
 */
package cz.garrimex.loterie.gallevan.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import java.math.BigDecimal

/**
 * The four non-nullable properties are the ones the generated Moshi adapter rejects when they are
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class MelveDorResponseItem(
    @Json(name = "combi")
    val combi: List<Int>?,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "lottery")
    val lottery: LotteryTag,
    @Json(name = "multiplier")
    val multiplier: Int?,
    @Json(name = "numbers")
    val numbers: Int?,
    @Json(name = "price")
    val price: BigDecimal,
    @Json(name = "texts")
    val texts: List<String>,
    @Json(name = "title")
    val title: String,
    @Json(name = "addonGame")
    val addonGame: Boolean?,
    @Json(name = "columns")
    val columns: Int?,
    @Json(name = "stake")
    val stake: BigDecimal?,
    @Json(name = "kingsGame")
    val kingsGame: Boolean?,
    @Json(name = "gameType")
    val gameType: R6Game?,
    @Json(name = "figures")
    val figures: List<Int>?
)
