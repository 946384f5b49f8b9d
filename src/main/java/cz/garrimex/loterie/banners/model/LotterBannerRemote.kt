/*
 * One banner as sent by the server; the JSON key game fills lotteryTag, and all four fields are
 * required and non-null.
 */
package cz.garrimex.loterie.banners.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag

@JsonClass(generateAdapter = true)
data class LotterBannerRemote(
    @Json(name = "deeplink")
    val deeplink: String,
    @Json(name = "game")
    val lotteryTag: LotteryTag,
    @Json(name = "imageUrl")
    val imageUrl: String,
    @Json(name = "isVisible")
    val isVisible: Boolean
)
