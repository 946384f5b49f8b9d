/*
 * Converts MemberResponse to and from a JSON object holding one required string "id". Reading
 * ignores unknown keys and keeps the last "id" it sees. Writing emits only that key.
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(MemberResponse)"

  override fun fromJson(reader: JsonReader): MemberResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null id throws at once, so a null never reaches the non-null property.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without id, such as {"name":"x"}, throws here, after the object has been fully
    // read.
    return MemberResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The id is written unchanged; nothing checks its format or whether it is empty.
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
