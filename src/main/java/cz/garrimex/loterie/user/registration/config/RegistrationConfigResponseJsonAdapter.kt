/*
 * Reads and writes a RegistrationConfigResponse as a JSON object with a single "open_in" key, and
 * hands that value to the OpenInTarget adapter supplied by Moshi. fromJson walks the object's
 * names, keeps the "open_in" value and skips every other key. It fails when the key is absent or
 * explicitly null. toJson writes the same single key back.
 */
package cz.garrimex.loterie.user.registration.config

import app.registration2.OpenInTarget
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("open_in")
    private val openInTargetAdapter: JsonAdapter<OpenInTarget> = moshi.adapter(OpenInTarget::class.java, emptySet(),
        "openIn")

    override fun fromJson(reader: JsonReader): RegistrationConfigResponse {
        reader.beginObject()
        var openIn: OpenInTarget? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "open_in" and -1 for any other name. The -1 branch skips
            // both the name and its value so the reader stays aligned. If "open_in" appears twice,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> openIn = openInTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openIn",
                                "open_in", reader)
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, leaves openIn null and throws a missing-property
        // error here.
        return RegistrationConfigResponse(openIn ?: throw Util.missingProperty("openIn", "open_in", reader))
    }

    override fun toJson(writer: JsonWriter, value: RegistrationConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open_in")
        openInTargetAdapter.toJson(writer, value.openIn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RegistrationConfigResponse"})"
}
