/*
 * Converts TalsavoDescriptionResponse to and from a JSON object with Moshi, handing each value to
 * a String or Boolean adapter obtained once at construction. Reading collects values into nullable
 * locals as keys arrive in any order. It builds the object only after the closing brace, so a
 * missing key and an explicit null are reported as different errors. Writing emits both keys in a
 * fixed order.
 */
package cz.garrimex.loterie.selbelor.melnoro.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TalsavoDescriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TalsavoDescriptionResponse>() {
  /**
   * The positions here are the indices selectName returns, so the when branches below depend on
   * this order: "text" is 0 and "goldenStar" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "goldenStar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "goldenStar")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TalsavoDescriptionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TalsavoDescriptionResponse {
    var text: String? = null
    var goldenStar: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> goldenStar = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("goldenStar", "goldenStar", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TalsavoDescriptionResponse(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        goldenStar = goldenStar ?: throw Util.missingProperty("goldenStar", "goldenStar", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TalsavoDescriptionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("goldenStar")
    booleanAdapter.toJson(writer, value.goldenStar)
    writer.endObject()
  }
}
