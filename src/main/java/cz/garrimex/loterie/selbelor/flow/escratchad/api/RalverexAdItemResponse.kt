package cz.garrimex.loterie.selbelor.flow.escratchad.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

/**
 * Representation of an ralveRex ad that can be shown to user
 */
@JsonClass(generateAdapter = true)
data class RalverexAdItemResponse(
    @Json(name = "id") val id: String,
    @Json(name = "backgroundUrl") val backgroundUrl: String,
    @Json(name = "cta") val cta: String,
    @Json(name = "deeplink") val deeplink: String,
    @Json(name = "lottery") val lottery: LotteryTag,
    @Json(name = "message") val message: String,
    @Json(name = "minBet") val minBet: BigDecimal,
    @Json(name = "title") val title: String,
    @Json(name = "viewLimit") val viewLimit: Int,
    @Json(name = "dayViewLimit") val dayViewLimit: Int,
)
