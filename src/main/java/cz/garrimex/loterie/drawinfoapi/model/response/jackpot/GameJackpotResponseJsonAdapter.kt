/*
 * Converts GameJackpotResponse to and from a JSON object keyed game, value, annuity and
 * annuityLength. Reading matches each name against a prepared options list and passes the value to
 * a per-type adapter from Moshi. Writing emits the four keys in a fixed order through the same
 * adapters, with jackpot and annuity sharing one BigDecimal adapter.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.jackpot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

class GameJackpotResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameJackpotResponse>() {
  /**
   * Each name's position here is the index selectName returns, and the when branches below rely on
   * it; annuity, for instance, gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("game", "value", "annuity",
      "annuityLength")

  private val lotteryTagAdapter: JsonAdapter<LotteryTag?> =
      moshi.adapter(LotteryTag::class.java, emptySet(), "lotteryTag")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "jackpot")

  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "annuityLength")

  override fun fromJson(reader: JsonReader): GameJackpotResponse {
    // Keys missing from the input leave these null; a repeated key keeps its last value.
    var lotteryTag: LotteryTag? = null
    var jackpot: BigDecimal? = null
    var annuity: BigDecimal? = null
    var annuityLength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lotteryTag = lotteryTagAdapter.fromJson(reader)
        1 -> jackpot = bigDecimalAdapter.fromJson(reader)
        2 -> annuity = bigDecimalAdapter.fromJson(reader)
        3 -> annuityLength = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, nested objects or arrays included, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GameJackpotResponse(
        lotteryTag = lotteryTag,
        jackpot = jackpot,
        annuity = annuity,
        annuityLength = annuityLength
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameJackpotResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("game")
    lotteryTagAdapter.toJson(writer, value_.lotteryTag)
    writer.name("value")
    bigDecimalAdapter.toJson(writer, value_.jackpot)
    writer.name("annuity")
    bigDecimalAdapter.toJson(writer, value_.annuity)
    writer.name("annuityLength")
    integerAdapter.toJson(writer, value_.annuityLength)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("GameJackpotResponse").append(')')
  }
}
