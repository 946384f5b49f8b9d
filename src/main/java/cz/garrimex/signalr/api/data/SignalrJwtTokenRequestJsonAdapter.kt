/*
 * Converts SignalrJwtTokenRequest to and from JSON for Moshi, using one shared String adapter for
 * both fields. fromJson accepts the keys in any order, skips unknown ones, and throws on a null or
 * missing field. toJson always writes "id" and then "sessionToken".
 */
package cz.garrimex.signalr.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignalrJwtTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignalrJwtTokenRequest>() {
  /**
   * selectName returns 0 for "id", 1 for "sessionToken", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playerId")

  override fun fromJson(reader: JsonReader): SignalrJwtTokenRequest {
    var playerId: String? = null
    var sessionToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once instead of leaving playerId unset; if a key repeats, the
        // later value overwrites the earlier one.
        0 -> playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "id",
            reader)
        1 -> sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionToken",
            "sessionToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so construction throws missingProperty;
    // for example, {"id":"a"} fails on sessionToken.
    return SignalrJwtTokenRequest(
        playerId = playerId ?: throw Util.missingProperty("playerId", "id", reader),
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignalrJwtTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.playerId)
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SignalrJwtTokenRequest").append(')') }
}
