/*
 * Converts Duration to and from a JSON object with one integer member, duration. fromJson reads
 * members until the object ends and keeps duration while discarding the others, then builds the
 * model. toJson writes the single member back.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Duration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration")

  private val durationAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "duration")

  override fun toString(): String = "GeneratedJsonAdapter(${"Duration"})"

  override fun fromJson(reader: JsonReader): Duration {
    var duration: Int? = null
    reader.beginObject()
    while (reader.hasNext())
      when (reader.selectName(options)) {
        // If the duration key repeats, the last value is kept. A null value throws here.
        0 -> duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    reader.endObject()
    return Duration(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Duration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
