/*
 * Reads and writes RalverexProviderResponse as a JSON object with id and name keys, using an Int
 * adapter and a String adapter looked up from Moshi at construction. fromJson accepts the keys in
 * any order and skips unknown ones, while toJson always emits id first and then name.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RalverexProviderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RalverexProviderResponse>() {
  /**
   * Index 0 maps to the id branch and index 1 to the name branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): RalverexProviderResponse {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for id or name fails immediately, and a later duplicate key replaces an
        // earlier one.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after endObject, so an object holding only "id": 3 fails here
    // on name.
    return RalverexProviderResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RalverexProviderResponse?) {
    // Null is refused rather than written as JSON null, so nullable output needs this adapter
    // wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String {
    val sb =  StringBuilder(46)
    sb.append("GeneratedJsonAdapter(").append("RalverexProviderResponse").append(')')
    return sb.toString()
  }
}
