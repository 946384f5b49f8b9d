/*
 * Converts ColumnCount to and from a JSON object with one integer member, count. fromJson reads
 * the object's members and keeps the count value, skipping any other key, then builds the model.
 * toJson writes that single member back.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ColumnCountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ColumnCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  override fun toString(): String = "GeneratedJsonAdapter(${"ColumnCount"})"

  override fun fromJson(reader: JsonReader): ColumnCount {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext())
      when (reader.selectName(options)) {
        // If the count key appears twice, the later value overwrites the earlier one. A null value
        // throws at once.
        0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    reader.endObject()
    // An object without count, such as {}, throws here rather than giving a default.
    return ColumnCount(
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ColumnCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
