/*
 * Converts AllocateSubscriptionIdResponse to and from a JSON object with the single key id. The
 * number itself goes through the Int adapter obtained from Moshi.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AllocateSubscriptionIdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllocateSubscriptionIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): AllocateSubscriptionIdResponse {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, so 0 means id and -1 means
      // any other key.
      when (reader.selectName(options)) {
        // An explicit null for id fails at once; it is not treated as missing.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop never saw id, a missing-property error is thrown. A repeated id keeps the last
    // value read.
    return AllocateSubscriptionIdResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AllocateSubscriptionIdResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AllocateSubscriptionIdResponse").append(')') }
}
