/*
 * Maps StatisticsSet to and from a JSON object for Moshi. The category goes through an adapter
 * Moshi resolves for StatisticsCategory, and the numbers array goes through a list adapter that in
 * turn uses whatever adapter Moshi holds for Number. Both fields are required and non-null.
 */
package cz.garrimex.loterie.ticketui.board.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.statistics.StatisticsCategory

class StatisticsSetJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticsSet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "numbers")

  private val statisticsCategoryAdapter: JsonAdapter<StatisticsCategory> =
      moshi.adapter(StatisticsCategory::class.java, emptySet(), "key")

  /**
   * Built from a parameterized List<Number> type so Moshi can pick a collection adapter that
   * decodes each element as Number.
   */
  private val listOfNumberAdapter: JsonAdapter<List<Number>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Number::class.java), emptySet(),
      "numbers")

  override fun fromJson(reader: JsonReader): StatisticsSet {
    var key: StatisticsCategory? = null
    var numbers: List<Number>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null key or numbers value throws right away with the JSON path, whereas an absent one
        // only throws after endObject.
        0 -> key = statisticsCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> numbers = listOfNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers",
            "numbers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatisticsSet(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader)
    )
  }

  /**
   * Writing null is rejected; callers needing nullable output must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: StatisticsSet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    statisticsCategoryAdapter.toJson(writer, value.key)
    writer.name("numbers")
    listOfNumberAdapter.toJson(writer, value.numbers)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StatisticsSet").append(')')
    }
}
