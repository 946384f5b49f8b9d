/*
 * Carries one wager's settings as nullable fields, each bound by @Json to a key of the same name,
 * so a key missing from the JSON yields null. Prices and stakes use BigDecimal. Parity and scale
 * take the nested types of EvenOddSubGame and SmallHighSubGame, and the three wager slots hold
 * DrawSlot values. @JsonClass lets Moshi find a dedicated adapter for the class.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import app.bets.model.DrawSlot
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RandomWager(

  @Json(name = "columns")
  val columns: Int?,

  @Json(name = "combinedGame")
  val combinedGame: Boolean?,

  @Json(name = "duration")
  val duration: Int?,

  @Json(name = "kingsGame")
  val kingsGame: Boolean?,

  @Json(name = "lottery")
  val lottery: LotteryTag?,

  @Json(name = "multiwagerName")
  val multiwagerName: String?,

  @Json(name = "numbers")
  val numbers: Int?,

  @Json(name = "parity")
  val parity: EvenOddSubGame.EvenOddType?,

  @Json(name = "price")
  val price: BigDecimal?,

  @Json(name = "randomWagerID")
  val randomWagerID: Int?,

  @Json(name = "scale")
  val scale: SmallHighSubGame.SmallHighType?,

  @Json(name = "stake")
  val stake: BigDecimal?,

  @Json(name = "title")
  val title: String?,

  @Json(name = "text")
  val text: String?,

  @Json(name = "wager1")
  val wager1: DrawSlot?,

  @Json(name = "wager2")
  val wager2: DrawSlot?,

  @Json(name = "wager3")
  val wager3: DrawSlot?,

  @Json(name = "withAddonGame")
  val withAddonGame: Boolean?
)
