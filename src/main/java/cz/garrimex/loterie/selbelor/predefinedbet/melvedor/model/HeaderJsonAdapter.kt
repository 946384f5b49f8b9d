/*
 * Converts Header to and from a JSON object with one member, type, whose value goes through
 * Moshi's adapter for HeaderType. fromJson keeps type, skips other keys and throws if type is
 * missing.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonmodel.HeaderType
import com.squareup.moshi.internal.Util

class HeaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Header>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val typeAdapter: JsonAdapter<HeaderType> = moshi.adapter(HeaderType::class.java,
      emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(${"Header"})"

  override fun fromJson(reader: JsonReader): Header {
    var type: HeaderType? = null
    reader.beginObject()
    while (reader.hasNext())
      when (reader.selectName(options)) {
        // A null type value throws instead of producing a Header with no type. If the key repeats,
        // the last value is kept.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    reader.endObject()
    return Header(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Passing null throws. Wrapping the adapter with nullSafe() lets a null Header be written as
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
