/*
 * Reads and writes NumberTimesCount as a JSON object with two integer keys, "count" and
 * "numberCount", both parsed and written through one shared Int adapter. Keys may arrive in any
 * order; each is stored as it is read and the object is built only after endObject, so both must
 * be present and non-null.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NumberTimesCountJsonAdapter(moshi: Moshi) : JsonAdapter<NumberTimesCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "numberCount")

  /** count: Int */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun fromJson(reader: JsonReader): NumberTimesCount? {
    var count: Int? = null
    var numberCount: Int? = null

    reader.beginObject()

    while (reader.hasNext()) {
      // Index 0 is "count" and 1 is "numberCount", matching their order in options; changing that
      // order means swapping these branches.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
          reader)
        1 -> numberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "numberCount", "numberCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Checks run in argument order, so if both keys are missing the error names "count".
    return NumberTimesCount(count ?: throw Util.missingProperty("count", "count", reader),
      numberCount ?: throw Util.missingProperty("numberCount", "numberCount", reader))
  }

  override fun toJson(writer: JsonWriter, count: NumberTimesCount?) {
    if (count == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, count.count)
    writer.name("numberCount")
    intAdapter.toJson(writer, count.numberCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("NumberTimesCount").append(')')
  }
}
