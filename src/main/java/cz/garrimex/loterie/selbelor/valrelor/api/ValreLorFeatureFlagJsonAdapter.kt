/*
 * Converts ValreLorFeatureFlag to and from a JSON object that has one boolean field, "display".
 * fromJson looks up each name through the prepared options and skips names it does not know. It
 * then requires that "display" was seen. toJson writes that single field back.
 */
package cz.garrimex.loterie.selbelor.valrelor.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValreLorFeatureFlagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValreLorFeatureFlag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "display")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ValreLorFeatureFlag").append(')') }

  override fun fromJson(reader: JsonReader): ValreLorFeatureFlag {
    var display: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index comes from the options order: "display" gives 0, and any other name gives -1.
      when (reader.selectName(options)) {
        // A JSON null for "display" fails here at once instead of being treated as absent.
        0 -> display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
            "display", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fails when the key never appeared, so {"other": 1} throws, while extra keys next to
    // "display" are ignored.
    return ValreLorFeatureFlag(
        display = display ?: throw Util.missingProperty("display", "display", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValreLorFeatureFlag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    booleanAdapter.toJson(writer, value_.display)
    writer.endObject()
  }
}
