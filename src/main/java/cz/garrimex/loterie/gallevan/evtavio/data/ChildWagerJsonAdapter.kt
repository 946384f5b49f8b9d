/*
 * Reads and writes ChildWager as a JSON object, fetching one adapter per value type from Moshi
 * when built and sharing it across all fields of that type. fromJson collects values by name into
 * locals and constructs the object after endObject. No field is required, so unlike the Banner
 * reader it never throws for a missing or null key. toJson writes all eleven names in a fixed
 * order.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChildWagerJsonAdapter(moshi: Moshi) : JsonAdapter<ChildWager>() {
  /**
   * Positions here are the numbers matched in fromJson's when, for example withAddonGame is 10, so
   * the two lists must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "columns",
      "drawName", "duration", "kingsGame", "lottery", "numbers", "price", "stake", "text",
      "withAddonGame")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "amount")

  /**
   * Boxed Integer shared by columns, duration, numbers, price and stake, so a JSON null reads as
   * null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "columns")

  /**
   * Shared by kingsGame and withAddonGame.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "kingsGame")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ChildWager" + ")"

  /**
   * An empty object {} yields a ChildWager with every property null.
   */
  override fun fromJson(reader: JsonReader): ChildWager {
    var amount: String? = null
    var columns: Int? = null
    var drawName: String? = null
    var duration: Int? = null
    var kingsGame: Boolean? = null
    var lottery: String? = null
    var numbers: Int? = null
    var price: Int? = null
    var stake: Int? = null
    var text: String? = null
    var withAddonGame: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = stringAdapter.fromJson(reader)
        1 -> columns = integerAdapter.fromJson(reader)
        2 -> drawName = stringAdapter.fromJson(reader)
        3 -> duration = integerAdapter.fromJson(reader)
        4 -> kingsGame = booleanAdapter.fromJson(reader)
        5 -> lottery = stringAdapter.fromJson(reader)
        6 -> numbers = integerAdapter.fromJson(reader)
        7 -> price = integerAdapter.fromJson(reader)
        8 -> stake = integerAdapter.fromJson(reader)
        9 -> text = stringAdapter.fromJson(reader)
        10 -> withAddonGame = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as a whole, even a nested object or array, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChildWager(
        amount = amount,
        columns = columns,
        drawName = drawName,
        duration = duration,
        kingsGame = kingsGame,
        lottery = lottery,
        numbers = numbers,
        price = price,
        stake = stake,
        text = text,
        withAddonGame = withAddonGame
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChildWager?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, even for null properties; whether those nulls appear in the output is
    // left to the writer's settings.
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("columns")
    integerAdapter.toJson(writer, value_.columns)
    writer.name("drawName")
    stringAdapter.toJson(writer, value_.drawName)
    writer.name("duration")
    integerAdapter.toJson(writer, value_.duration)
    writer.name("kingsGame")
    booleanAdapter.toJson(writer, value_.kingsGame)
    writer.name("lottery")
    stringAdapter.toJson(writer, value_.lottery)
    writer.name("numbers")
    integerAdapter.toJson(writer, value_.numbers)
    writer.name("price")
    integerAdapter.toJson(writer, value_.price)
    writer.name("stake")
    integerAdapter.toJson(writer, value_.stake)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("withAddonGame")
    booleanAdapter.toJson(writer, value_.withAddonGame)
    writer.endObject()
  }
}
