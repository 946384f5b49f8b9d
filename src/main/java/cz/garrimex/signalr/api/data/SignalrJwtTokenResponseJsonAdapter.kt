/*
 * Reads and writes SignalrJwtTokenResponse as a JSON object with a single "token" key, in the same
 * way as the request adapter. fromJson skips unknown keys and throws if token is null or absent,
 * and toJson refuses a null value.
 */
package cz.garrimex.signalr.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignalrJwtTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignalrJwtTokenResponse>() {
  /**
   * selectName returns 0 for "token" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jwtToken")

  override fun fromJson(reader: JsonReader): SignalrJwtTokenResponse {
    var jwtToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jwtToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwtToken", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName and then skipValue drops the whole unknown pair; for example,
          // {"token":"t","exp":5} yields a token of "t".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignalrJwtTokenResponse(
        jwtToken = jwtToken ?: throw Util.missingProperty("jwtToken", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignalrJwtTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.jwtToken)
    writer.endObject()
  }

  /**
   * 45 only sets the builder's starting capacity; the result is
   * GeneratedJsonAdapter(SignalrJwtTokenResponse).
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SignalrJwtTokenResponse")
      append(')')
    }
}
