/*
 * Converts RalverexItemResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor fetches one adapter per field type from the given Moshi, once. fromJson routes each
 * key through the options table into a nullable local, and builds the value only after the whole
 * object is consumed, so key order in the input does not matter. toJson writes the same three keys
 * in a fixed order.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.ralverex.model.responses.ItemType

public class RalverexItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RalverexItemResponse>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay aligned
   * with branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "small", "type")

  private val ralverexContentResponseAdapter: JsonAdapter<RalverexContentResponse> =
      moshi.adapter(RalverexContentResponse::class.java, emptySet(),
      "ralverexContentResponse")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "small")

  private val typeAdapter: JsonAdapter<ItemType> = moshi.adapter(ItemType::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): RalverexItemResponse {
    var ralverexContentResponse: RalverexContentResponse? = null
    var small: Boolean? = null
    var type: ItemType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so with content given twice the second one
      // wins. An explicit JSON null throws at once instead of waiting for the missing-key check.
      when (reader.selectName(options)) {
        0 -> ralverexContentResponse =
            ralverexContentResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ralverexContentResponse", "content", reader)
        1 -> small = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("small", "small", reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here, and the error names both
    // the Kotlin property and the JSON key.
    return RalverexItemResponse(
        ralverexContentResponse = ralverexContentResponse ?: throw
        Util.missingProperty("ralverexContentResponse", "content", reader),
        small = small ?: throw Util.missingProperty("small", "small", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RalverexItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    ralverexContentResponseAdapter.toJson(writer, value_.ralverexContentResponse)
    writer.name("small")
    booleanAdapter.toJson(writer, value_.small)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String {
    val sb =  StringBuilder(42)
    sb.append("GeneratedJsonAdapter(").append("RalverexItemResponse").append(')')
    return sb.toString()
  }
}
