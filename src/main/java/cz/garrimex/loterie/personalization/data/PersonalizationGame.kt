/*
 * Moshi model for one personalized game entry: a lottery tag plus a required variator string.
 */
package cz.garrimex.loterie.personalization.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag

@JsonClass(generateAdapter = true)
data class PersonalizationGame(
    @Json(name = "game") val game: LotteryTag,
    @Json(name = "variator") val variator: String
)
