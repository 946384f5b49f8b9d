/*
 * Reads and writes TalsavoWagerResponse as a JSON object. Only lottery and columns are checked for
 * presence and a non-null value. The seven other fields accept either a missing key or an explicit
 * null, and both end as null in the result. Adapters are shared by type, so withAddonGame and
 * kingsGame use one Boolean adapter, and numbers and duration use one nullable Int adapter.
 */
package cz.garrimex.loterie.selbelor.melnoro.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.lottery.LotteryTag
import app.bets.model.DrawSlot
import java.math.BigDecimal

internal class TalsavoWagerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TalsavoWagerResponse>() {
  /**
   * selectName indices follow this list, so drawName is 7 and duration is 8 in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "lottery", "columns",
      "withAddonGame", "kingsGame", "numbers", "stake", "drawName", "duration")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

  private val lotteryTagAdapter: JsonAdapter<LotteryTag> = moshi.adapter(LotteryTag::class.java, emptySet(),
      "lottery")

  /**
   * Uses the primitive Int class for the required columns, while intAdapter1 below uses
   * javaObjectType for the nullable numbers and duration.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "columns")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "withAddonGame")

  private val intAdapter1: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numbers")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(),
      "stake")

  /**
   * The name passed here is the property name drawPattern, not the JSON key drawName.
   */
  private val nullableDrawPatternAdapter: JsonAdapter<DrawSlot?> = moshi.adapter(DrawSlot::class.java,
      emptySet(), "drawPattern")

  /**
   * 43 is one more than the 42-character result.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TalsavoWagerResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TalsavoWagerResponse {
    var text: String? = null
    var lottery: LotteryTag? = null
    var columns: Int? = null
    var withAddonGame: Boolean? = null
    var kingsGame: Boolean? = null
    var numbers: Int? = null
    var stake: BigDecimal? = null
    var drawName: DrawSlot? = null
    var duration: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit null and an absent text both leave text
        // null.
        0 -> text = stringAdapter.fromJson(reader)
        // An explicit null for lottery fails immediately here; a missing key fails later at
        // construction.
        1 -> lottery = lotteryTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lottery",
            "lottery", reader)
        2 -> columns = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columns", "columns",
            reader)
        3 -> withAddonGame = booleanAdapter.fromJson(reader)
        4 -> kingsGame = booleanAdapter.fromJson(reader)
        5 -> numbers = intAdapter1.fromJson(reader)
        6 -> stake = bigDecimalAdapter.fromJson(reader)
        // The drawName key fills the drawName local, which is passed as drawPattern at
        // construction.
        7 -> drawName = nullableDrawPatternAdapter.fromJson(reader)
        8 -> duration = intAdapter1.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TalsavoWagerResponse(
        text = text,
        lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
        columns = columns ?: throw Util.missingProperty("columns", "columns", reader),
        withAddonGame = withAddonGame,
        kingsGame = kingsGame,
        numbers = numbers,
        stake = stake,
        drawPattern = drawName,
        duration = duration
    )
  }

  override fun toJson(writer: JsonWriter, value: TalsavoWagerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("lottery")
    lotteryTagAdapter.toJson(writer, value.lottery)
    writer.name("columns")
    intAdapter.toJson(writer, value.columns)
    writer.name("withAddonGame")
    booleanAdapter.toJson(writer, value.withAddonGame)
    writer.name("kingsGame")
    booleanAdapter.toJson(writer, value.kingsGame)
    writer.name("numbers")
    intAdapter1.toJson(writer, value.numbers)
    writer.name("stake")
    bigDecimalAdapter.toJson(writer, value.stake)
    // Written under the JSON key drawName, the same key fromJson reads, so the output can be read
    // back.
    writer.name("drawName")
    nullableDrawPatternAdapter.toJson(writer, value.drawPattern)
    writer.name("duration")
    intAdapter1.toJson(writer, value.duration)
    writer.endObject()
  }
}
