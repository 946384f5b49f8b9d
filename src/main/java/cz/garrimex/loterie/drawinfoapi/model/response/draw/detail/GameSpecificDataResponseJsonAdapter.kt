/*
 * Maps GameSpecificDataResponse to and from a two-member JSON object. fromJson loops over the
 * object's keys, requires a non-null name and lets value stay null. It constructs the result only
 * after the closing brace is consumed. toJson writes name, then value, through
 * writeGameSpecificDataResponse.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GameSpecificDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameSpecificDataResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "value")

  private val nameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

  /**
   * This adapter uses the same String type as nameAdapter; the difference in null handling lives
   * in fromJson, where only name is checked.
   */
  private val valueAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "value")

  /**
   * Capacity 46 is 21 for the prefix, plus 24 for the type name, plus 1 for the closing bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GameSpecificDataResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GameSpecificDataResponse {
    var name: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only name is checked for absence here; value passes through unchanged, so {"name":"x"}
    // yields value = null.
    return GameSpecificDataResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value
    )
  }

  fun writeGameSpecificDataResponse(writer: JsonWriter, value: GameSpecificDataResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: GameSpecificDataResponse?) {
    writeGameSpecificDataResponse(writer, value)
  }
}
