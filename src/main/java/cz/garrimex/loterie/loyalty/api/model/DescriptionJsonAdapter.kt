/*
 * Maps Description to a JSON object with body, language and version, all strings handled by a
 * single String adapter from Moshi. Decoding accepts the keys in any order and skips unknown ones.
 * Encoding always emits the three keys in that order.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Description>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "language", "version")

    /**
     * Though requested under the name body, this adapter decodes and encodes all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "body")

    /**
     * Each property must appear with a non-null string: a null throws unexpectedNull inside the
     * loop, and a missing key throws missingProperty once the object closes.
     */
    public override fun fromJson(reader: JsonReader): Description {
        var body: String? = null
        var language: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                        reader)
                1 -> language = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("language", "language", reader)
                2 -> version = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Description(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * Null input throws NullPointerException rather than writing a JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: Description?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    /**
     * 33 equals the length of "GeneratedJsonAdapter(Description)": 21 + 11 + 1.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Description").append(')')
    }
}
