/*
 * Reads and writes DrawPrizeResponse as a JSON object with "prize" and "code" string members.
 * fromJson matches each key against a fixed option table and fills locals in whatever order keys
 * arrive. It builds the object only after the closing brace is consumed. toJson delegates to
 * writeDrawPrizeResponse, which emits both members in a fixed order. One string adapter, obtained
 * from Moshi at construction, serves both fields.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DrawPrizeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DrawPrizeResponse>() {
  /**
   * The index order here is what the when branches in fromJson match on: 0 is prize, 1 is code.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("prize", "code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "prize")

  /**
   * Capacity 39 is the exact output length: 21 for the prefix, 17 for the type name and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DrawPrizeResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): DrawPrizeResponse {
    var prize: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, naming the member, instead of being treated as
        // absent.
        0 -> prize = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("prize", "prize", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrawPrizeResponse(
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  fun writeDrawPrizeResponse(writer: JsonWriter, value: DrawPrizeResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("prize")
    stringAdapter.toJson(writer, value.prize)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: DrawPrizeResponse?) {
    writeDrawPrizeResponse(writer, value)
  }
}
