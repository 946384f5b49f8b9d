/*
 * Converts LoginResponse to and from a JSON object with user and token string fields. fromJson
 * reads the object once, matches each name against options and reads each value through the shared
 * string adapter. toJson writes both fields in the same order.
 */
package cz.garrimex.apilogs.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    /**
     * The order of names here sets the when branches below: 0 is user and 1 is token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "user")

    override fun fromJson(reader: JsonReader): LoginResponse {
        // These stay null until their name is seen, and a repeated name keeps the last value.
        var user: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, before the missing-field check after the
                // loop.
                0 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                    "user", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws here; for example, {"user":"a"} fails on token.
        return LoginResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value.user)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }
}
