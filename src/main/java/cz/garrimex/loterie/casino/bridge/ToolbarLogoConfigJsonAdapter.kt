/*
 * Moshi adapter that converts ToolbarLogoConfig to and from a JSON object with one boolean field
 * named display. Reading walks the object's names, keeps the boolean when the name matches, skips
 * unknown names, and then fails if display never appeared.
 */
package cz.garrimex.loterie.casino.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToolbarLogoConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ToolbarLogoConfig>() {

  /**
   * selectName returns index 0 of these options for the display key and -1 for any unmatched name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "displaySwitch")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ToolbarLogoConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): ToolbarLogoConfig {
    // Stays null until the display key is seen, so a missing key can be told apart from false.
    var displaySwitch: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for display throws rather than leaving the field unset.
        0 -> displaySwitch = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("displaySwitch", "display", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ToolbarLogoConfig(
        displaySwitch = displaySwitch ?: throw Util.missingProperty("displaySwitch", "display", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ToolbarLogoConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    booleanAdapter.toJson(writer, value_.displaySwitch)
    writer.endObject()
  }
}
