/*
 * Converts RandomLottery to and from a JSON object with Moshi. fromJson matches each key against
 * three names and sends the value to the nested adapter for a string list, a RandomWager or a list
 * of RandomWager. Other keys are ignored, and a repeated key keeps its last value. A key missing
 * from the JSON leaves its field null, and the constructor receives all three values directly with
 * no default handling. toJson writes all three keys in a fixed order.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RandomLotteryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RandomLottery>() {
  /**
   * Index order here drives the when branches in fromJson, so reordering these names would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardBodyRows", "randomWager",
      "childWagers")

  /**
   * Built with Types.newParameterizedType so that the adapter knows the list's element type and
   * not just List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cardBodyRows")

  private val nullableRandomWagerAdapter: JsonAdapter<RandomWager?> =
      moshi.adapter(RandomWager::class.java, emptySet(), "randomWager")

  private val nullableListOfRandomWagerAdapter: JsonAdapter<List<RandomWager>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RandomWager::class.java),
      emptySet(), "childWagers")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RandomLottery").append(')')
  }

  override fun fromJson(reader: JsonReader): RandomLottery {
    var cardBodyRows: List<String>? = null
    var randomWager: RandomWager? = null
    var childWagers: List<RandomWager>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming the name, so the name is skipped before the
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cardBodyRows = nullableListOfStringAdapter.fromJson(reader)
        }
        1 -> {
          randomWager = nullableRandomWagerAdapter.fromJson(reader)
        }
        2 -> {
          childWagers = nullableListOfRandomWagerAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return RandomLottery(
      cardBodyRows = cardBodyRows,
      randomWager = randomWager,
      childWagers = childWagers
    )
  }

  override fun toJson(writer: JsonWriter, value: RandomLottery?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cardBodyRows")
    nullableListOfStringAdapter.toJson(writer, value.cardBodyRows)
    writer.name("randomWager")
    nullableRandomWagerAdapter.toJson(writer, value.randomWager)
    writer.name("childWagers")
    nullableListOfRandomWagerAdapter.toJson(writer, value.childWagers)
    writer.endObject()
  }
}
