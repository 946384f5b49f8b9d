/*
 * Moshi model for one lottery in a personalized bet, whose row strings and wager may each be null.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.personalizedbet.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RandomLottery(
    @Json(name = "cardBodyRows")
    val cardBodyRows: List<String>?,
    @Json(name = "randomWager")
    val randomWager: RandomWager?
)
