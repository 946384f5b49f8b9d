/*
 * Reads and writes Number objects for Moshi as a flat JSON object of key, number and count.
 * fromJson collects each field into a nullable local while scanning names in any order, then
 * builds the Number once the object closes, so a missing or null field throws instead of
 * defaulting. toJson emits the three fields in a fixed order.
 */
package cz.garrimex.loterie.ticketui.board.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.statistics.NumberFilter

class NumberJsonAdapter(moshi: Moshi) : JsonAdapter<Number>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "number", "count")

  private val numberFilterAdapter: JsonAdapter<NumberFilter> =
      moshi.adapter(NumberFilter::class.java, emptySet(), "key")

  /**
   * Shared by number and count, though it is requested under the "number" name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

  override fun fromJson(reader: JsonReader): Number {
    var key: NumberFilter? = null
    var number: Int? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"count":3,"number":7,"key":...} the indices arrive as 2, 1, 0; order does not matter
      // since each lands in its own local, and a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> key = numberFilterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
        2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Number(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Number?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    numberFilterAdapter.toJson(writer, value.key)
    writer.name("number")
    intAdapter.toJson(writer, value.number)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Number").append(')')
    }
}
