/*
 * Reads and writes WrappedSessionRequest as a JSON object with Session and SessionKey keys. The
 * nested Session object is handed to the SessionRequest adapter from Moshi. Session must be
 * present and non-null, while SessionKey may be absent or null.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WrappedSessionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WrappedSessionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Session", "SessionKey")

  private val sessionAdapter: JsonAdapter<SessionRequest> =
      moshi.adapter(SessionRequest::class.java, emptySet(), "session")

  private val sessionKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionKey")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WrappedSessionRequest").append(')') }

  override fun fromJson(reader: JsonReader): WrappedSessionRequest {
    var session: SessionRequest? = null
    var sessionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Session throws here, and an absent Session is caught after the loop by
        // missingProperty.
        0 -> session = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
            "Session", reader)
        // Unlike Session, there is no null check here: whatever the adapter returns, null
        // included, is stored, and an absent key leaves sessionKey null.
        1 -> sessionKey = sessionKeyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WrappedSessionRequest(
        session = session ?: throw Util.missingProperty("session", "Session", reader),
        sessionKey = sessionKey
    )
  }

  /**
   * SessionKey is written even when sessionKey is null, with the null handed to sessionKeyAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: WrappedSessionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Session")
    sessionAdapter.toJson(writer, value_.session)
    writer.name("SessionKey")
    sessionKeyAdapter.toJson(writer, value_.sessionKey)
    writer.endObject()
  }
}
