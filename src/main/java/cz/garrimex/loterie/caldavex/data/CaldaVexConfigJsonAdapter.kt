/*
 * Moshi adapter that reads and writes the config as a JSON object with the single key "display".
 * Reading walks the object's names, keeps the last "display" value and skips every other key. A
 * null value or a missing key ends reading with an exception, so a config object is built only
 * with a real boolean.
 */
package cz.garrimex.loterie.caldavex.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CaldaVexConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CaldaVexConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "display")

    override fun fromJson(reader: JsonReader): CaldaVexConfig {
        var display: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "display" and -1 for any other name. If "display" appears
            // twice, the later value wins.
            when (reader.selectName(this.options)) {
                0 -> display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
                        "display", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject, so an object like {"other":1} fails here as a
        // missing property rather than earlier.
        return CaldaVexConfig(
                display = display ?: throw Util.missingProperty("display", "display", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CaldaVexConfig?) {
        // Null is rejected, so writing a nullable value needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        booleanAdapter.toJson(writer, value_.display)
        writer.endObject()
    }

    /**
     * 38 is "GeneratedJsonAdapter(" (21) plus "CaldaVexConfig" (16) plus ")" (1).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CaldaVexConfig").append(')')
    }
}
