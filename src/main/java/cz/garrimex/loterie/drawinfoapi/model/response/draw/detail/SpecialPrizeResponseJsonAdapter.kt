/*
 * Reads and writes SpecialPrizeResponse as a JSON object with a name string and a prizes array.
 * Each array element is parsed by the adapter Moshi resolves for DrawPrizeResponse, so that type's
 * required-field rules apply inside the list. fromJson accepts any key order and skips unknown
 * keys. writeSpecialPrizeResponse emits name before prizes.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class SpecialPrizeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialPrizeResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "prizes")

  private val nameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

  /**
   * A parameterized list token is used instead of the bare class, so Moshi supplies a collection
   * adapter that delegates each element.
   */
  private val prizesAdapter: JsonAdapter<List<DrawPrizeResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DrawPrizeResponse::class.java),
      kotlin.collections.emptySet(), "prizes")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SpecialPrizeResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SpecialPrizeResponse {
    var name: String? = null
    var prizes: List<DrawPrizeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        // prizes is not checked: a JSON null, an absent key or an empty array all reach the
        // constructor as they are.
        1 -> prizes = prizesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpecialPrizeResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        prizes = prizes
    )
  }

  fun writeSpecialPrizeResponse(writer: JsonWriter, value: SpecialPrizeResponse?) {
    // Writing requires a non-null value; a null SpecialPrizeResponse fails before anything is
    // written, leaving the writer untouched.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("prizes")
    prizesAdapter.toJson(writer, value.prizes)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: SpecialPrizeResponse?) {
    writeSpecialPrizeResponse(writer, value)
  }
}
