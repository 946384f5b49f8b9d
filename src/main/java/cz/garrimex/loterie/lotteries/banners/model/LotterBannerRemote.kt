/*
 * One home-screen banner: deeplink, image URL, a visibility flag and the lottery tag, which is
 * read from the JSON key "game". None of the four is nullable, so parsing fails when any of them
 * is missing or null.
 */
package cz.garrimex.loterie.lotteries.banners.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag

@JsonClass(generateAdapter = true)
data class LotterBannerRemote(
        @Json(name = "deeplink") val deeplink: String,
        @Json(name = "game") val lotteryTag: LotteryTag,
        @Json(name = "imageUrl") val imageUrl: String,
        @Json(name = "isVisible") val isVisible: Boolean
)
