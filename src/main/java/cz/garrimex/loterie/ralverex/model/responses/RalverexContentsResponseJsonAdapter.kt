/*
 * Converts the top-level object with a required "contents" array to and from
 * RalverexContentsResponse. Each array element is parsed by the adapter Moshi supplies for
 * RalverexItemResponse. An empty array gives an empty list, while a null or missing array throws.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RalverexContentsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RalverexContentsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  /**
   * A parameterized List type is built so Moshi returns a list adapter that applies the element
   * adapter to each item.
   */
  private val contentsAdapter: JsonAdapter<List<RalverexItemResponse>> =
      moshi.adapter<List<RalverexItemResponse>>(Types.newParameterizedType(List::class.java,
          RalverexItemResponse::class.java), emptySet(), "contents")

  /**
   * 46 is 21 characters for the prefix, 24 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RalverexContentsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RalverexContentsResponse {
    var contents: List<RalverexItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here; a key that never appears throws missingProperty after the
        // loop.
        0 -> contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
            "contents", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RalverexContentsResponse(
        contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RalverexContentsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    contentsAdapter.toJson(writer, value.contents)
    writer.endObject()
  }
}
