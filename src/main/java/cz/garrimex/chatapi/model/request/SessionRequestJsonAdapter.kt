/*
 * Converts SessionRequest to and from a JSON object with five keys. fromJson reads known keys in
 * any order into nullable locals, skips unknown keys, and builds the object once the JSON object
 * ends. toJson writes all five keys in a fixed order. AppId and Theme are required, while the
 * other three are optional.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SessionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AppId", "Theme", "Email",
      "PlayerId", "flow")

  private val appIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  private val themeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "theme")

  /**
   * One nullable adapter is shared by Email, PlayerId and flow, so a JSON null simply leaves that
   * field null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SessionRequest").append(')') }

  override fun fromJson(reader: JsonReader): SessionRequest {
    var appId: String? = null
    var theme: Int? = null
    var email: String? = null
    var playerId: String? = null
    var flow: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For the required keys, a JSON null throws unexpectedNull here, while an absent key is
        // caught after the loop by missingProperty. If a key repeats, the last value wins.
        0 -> appId = appIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "AppId",
            reader)
        1 -> theme = themeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "Theme",
            reader)
        2 -> email = stringAdapter.fromJson(reader)
        3 -> playerId = stringAdapter.fromJson(reader)
        4 -> flow = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default, so the primary constructor is always used, unlike the mask path
    // in ActivityRequestJsonAdapter.
    return SessionRequest(
        appId = appId ?: throw Util.missingProperty("appId", "AppId", reader),
        theme = theme ?: throw Util.missingProperty("theme", "Theme", reader),
        email = email,
        playerId = playerId,
        flow = flow
    )
  }

  override fun toJson(writer: JsonWriter, value_: SessionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AppId")
    appIdAdapter.toJson(writer, value_.appId)
    writer.name("Theme")
    themeAdapter.toJson(writer, value_.theme)
    writer.name("Email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("PlayerId")
    stringAdapter.toJson(writer, value_.playerId)
    writer.name("flow")
    stringAdapter.toJson(writer, value_.flow)
    writer.endObject()
  }
}
