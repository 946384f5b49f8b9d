/*
 * Holds a parsed response with two nullable RandomLottery entries and an optional ticket under the
 * "ticket" key, which is null when absent.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedBetResponse(
    @Json(name = "lotteryLeft")
    val lotteryLeft: RandomLottery?,
    @Json(name = "lotteryRight")
    val lotteryRight: RandomLottery?,
    @Json(name = "ticket")
    val ralverexTicket: RalverexTicket? = null,
)
