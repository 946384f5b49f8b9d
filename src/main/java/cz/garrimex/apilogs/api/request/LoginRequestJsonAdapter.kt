/*
 * Converts LoginRequest to and from a JSON object with Moshi. Reading matches each field name
 * against a fixed option list by index and passes the value to one shared nullable string adapter.
 * Writing emits both fields in a fixed order.
 */
package cz.garrimex.apilogs.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("UserName", "Password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "userName")

  public override fun fromJson(reader: JsonReader): LoginRequest {
    var userName: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched option, so cases 0 and 1 must stay in the
      // order given to options. A result of -1 means the name is not in the list, so the name is
      // consumed and its value skipped.
      when (reader.selectName(options)) {
        0 -> userName = nullableStringAdapter.fromJson(reader)
        1 -> password = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field missing from the input stays null, so an empty object yields LoginRequest(null,
    // null).
    return LoginRequest(
        userName = userName,
        password = password
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UserName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("Password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LoginRequest").append(')') }
}
