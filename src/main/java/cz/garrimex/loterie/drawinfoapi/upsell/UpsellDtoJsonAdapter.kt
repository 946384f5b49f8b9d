/*
 * Converts UpsellDto to and from a JSON object with required string keys "image" and "text". Both
 * fields share one String adapter. fromJson reads the keys in any order and skips unknown keys. A
 * duplicate key overwrites the earlier value. A JSON null for either key fails at once. A missing
 * key fails once the object is closed.
 */
package cz.garrimex.loterie.drawinfoapi.upsell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UpsellDtoJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : JsonAdapter<UpsellDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "text")

  /**
   * The one adapter serves both fields; "image" is only the field name passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  public override fun toJson(writer: JsonWriter, value_: UpsellDto?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): UpsellDto {
    var image: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for image, 1 for text, -1 for a key not
      // listed.
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The image check runs first, so when both keys are missing the error names image.
    return UpsellDto(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UpsellDto").append(')') }
}
