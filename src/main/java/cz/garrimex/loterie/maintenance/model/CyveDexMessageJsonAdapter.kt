/*
 * Converts CyveDexMessage to and from a JSON object with one required string key, text. fromJson
 * walks the object's names, keeps text, skips every other key, and throws if text never appeared.
 * toJson always writes exactly the text field.
 */
package cz.garrimex.loterie.maintenance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class CyveDexMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CyveDexMessage>() {

    /**
     * The position of each name here is the index that selectName returns, so "text" at index 0
     * must match the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    override fun fromJson(reader: JsonReader): CyveDexMessage {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for text is rejected here, before the missing-key check.
                // If text appears twice, the later value overwrites the earlier one.
                0 -> text = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "text", "text", reader
                )
            }
        }
        reader.endObject()
        // A missing key reaches this point with text still null. For example, {"other":1} skips
        // "other" and then throws missingProperty.
        return CyveDexMessage(
            text = text ?: throw JsonErrors.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CyveDexMessage?) {
        // Only non-null values are written. A caller that needs to write null must use the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CyveDexMessage)"
}
