/*
 * Converts ColumnNumberCount to and from a JSON object that holds the integers columnCount and
 * numberCount. fromJson fills both in whatever order they arrive, skips unknown members, and
 * throws if either one is absent. toJson always writes columnCount first, then numberCount.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ColumnNumberCountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ColumnNumberCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("columnCount", "numberCount")

  /**
   * One integer adapter handles both members. Its name argument is columnCount only, yet it also
   * reads and writes numberCount.
   */
  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "columnCount")

  override fun toString(): String = "GeneratedJsonAdapter(${"ColumnNumberCount"})"

  override fun fromJson(reader: JsonReader): ColumnNumberCount {
    var columnCount: Int? = null
    var numberCount: Int? = null
    reader.beginObject()
    while (reader.hasNext())
      // selectName returns an index into options: 0 is columnCount, 1 is numberCount and -1 is any
      // other key. For {"numberCount":6,"columnCount":2}, the loop sets numberCount first and then
      // columnCount.
      when (reader.selectName(options)) {
        0 -> columnCount = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columnCount",
            "columnCount", reader)

        1 -> numberCount = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberCount",
            "numberCount", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    reader.endObject()
    return ColumnNumberCount(
        columnCount = columnCount ?: throw Util.missingProperty("columnCount", "columnCount",
            reader),
        numberCount = numberCount ?: throw Util.missingProperty("numberCount", "numberCount",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ColumnNumberCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("columnCount")
    countAdapter.toJson(writer, value_.columnCount)
    writer.name("numberCount")
    countAdapter.toJson(writer, value_.numberCount)
    writer.endObject()
  }
}
