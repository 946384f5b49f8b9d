/*
 * Maps NumberCount to a JSON object holding one integer under "count", using Moshi's Int adapter
 * for the value. fromJson consumes the whole object, skips unrecognised keys, and throws instead
 * of returning a result when "count" is null or never seen; toJson writes exactly that one key.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NumberCountJsonAdapter(moshi: Moshi) : JsonAdapter<NumberCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  /** count: Int */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun fromJson(reader: JsonReader): NumberCount? {
    var count: Int? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
          reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Example: {"other":1} skips "other", leaves count null and ends in a missing-property error.
    return NumberCount(count ?: throw Util.missingProperty("count", "count", reader))
  }

  override fun toJson(writer: JsonWriter, count: NumberCount?) {
    if (count == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, count.count)
    writer.endObject()
  }

  /**
   * 33 is the length of the returned string: 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("NumberCount").append(')')
  }
}
