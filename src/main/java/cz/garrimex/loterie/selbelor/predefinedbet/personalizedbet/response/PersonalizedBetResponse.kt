/*
 * Moshi model that pairs a left and a right RandomLottery, both non-null and required when parsed.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.personalizedbet.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedBetResponse(
    @Json(name = "lotteryLeft")
    val lotteryLeft: RandomLottery,
    @Json(name = "lotteryRight")
    val lotteryRight: RandomLottery
)
