/*
 * Holds nullable card body rows, a random wager and child wagers, mapped to JSON keys of the same
 * names.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RandomLottery(
  @Json(name = "cardBodyRows")
  val cardBodyRows: List<String>?,
  @Json(name = "randomWager")
  val randomWager: RandomWager?,
  @Json(name = "childWagers")
  val childWagers: List<RandomWager>?
)
