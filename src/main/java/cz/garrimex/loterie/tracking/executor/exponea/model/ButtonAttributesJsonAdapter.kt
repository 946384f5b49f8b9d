/*
 * Converts ButtonAttributes to and from a JSON object with Moshi, and both fields are required.
 * toJson writes label, then deeplink, through one shared String adapter. fromJson accepts the keys
 * in any order, skips unknown ones and builds the object only after endObject.
 */
package cz.garrimex.loterie.tracking.executor.exponea.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ButtonAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ButtonAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "deeplink")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "label"
    )

    override fun toJson(writer: JsonWriter, value_: ButtonAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ButtonAttributes {
        var label: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "label", 1 for "deeplink" and -1 for any other name; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull right here, while a key that never
                // appears throws missingProperty after endObject.
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label",
                    "label",
                    reader
                )
                1 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deeplink",
                    "deeplink",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For example, in {"label":"a","x":1,"deeplink":"b"} the "x" pair is skipped
                    // and parsing continues with deeplink.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ButtonAttributes(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    override fun toString(): String {
        // The capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for
        // "ButtonAttributes" and 1 for ")".
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("ButtonAttributes").append(')')
        }
    }
}
