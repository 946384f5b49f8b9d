/*
 * Converts a MemberRequest to and from a JSON object with one string key, "name". Reading walks
 * every key of the object, keeps the last "name" value it meets and skips all other keys with
 * their values. Writing always emits exactly that one key.
 */
package cz.garrimex.loterie.cylalix.services.model.create.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberRequest>() {
  /**
   * Index 0 in this table is what selectName returns for "name"; any key not listed makes it
   * return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(MemberRequest)"

  override fun fromJson(reader: JsonReader): MemberRequest {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name fails at once instead of being stored, so the property can stay
        // non-null.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no name key, such as {}, fails here, after the whole object has already been
    // consumed.
    return MemberRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // The name is written as it is, with no check for blank or empty text.
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
