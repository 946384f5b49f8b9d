/*
 * Converts SoftInfoMessage to and from a JSON object with two required string keys, id and text.
 * fromJson accepts the keys in any order and ignores unknown keys. It rejects an explicit null as
 * soon as it meets one, and once the object closes it throws for any key never seen. toJson writes
 * id, then text.
 */
package cz.garrimex.loterie.maintenance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors

class SoftInfoMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SoftInfoMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

    /**
     * This one adapter serves both id and text. The "id" label is only the field name handed to
     * Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): SoftInfoMessage {
        reader.beginObject()
        var id: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is rejected immediately. A repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "id", "id", reader
                )
                1 -> text = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "text", "text", reader
                )
            }
        }
        reader.endObject()
        // For example, {"id":"a"} leaves the loop with text still null, so the text check throws
        // missingProperty. The id check runs first, so an object missing both keys reports id.
        return SoftInfoMessage(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            text = text ?: throw JsonErrors.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SoftInfoMessage?) {
        // Only non-null values are written. A caller that needs to write null must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoftInfoMessage)"
}
