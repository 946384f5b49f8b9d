/*
 * Significant-day content for one lottery. The JSON keys imageUrlMobileApp and mobileAppText
 * arrive as imageUrl and completeText, and all three fields are required.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag

@JsonClass(generateAdapter = true)
data class SignificantDayResponse(
        @Json(name = "imageUrlMobileApp") val imageUrl: String,
        @Json(name = "lottery") val lottery: LotteryTag,
        @Json(name = "mobileAppText") val completeText: String
)
