/*
 * Moshi JSON adapter for ObveNorRulesResponse. fromJson matches each name against options, reads
 * "url" as a non-null string and only after the closing brace checks that it was present. toJson
 * writes the object back as a single "url" field and refuses a null value.
 */
package cz.garrimex.loterie.obvenor.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a ObveNorRulesResponse with the single required "url" field. Any other
 * field in the input is skipped.
 */
internal class ObveNorRulesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ObveNorRulesResponse>() {
    /**
     * Index 0 from selectName means "url"; -1 means any unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(").append("ObveNorRulesResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): ObveNorRulesResponse {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "url" throws here, before the object is finished.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only when no "url" name appeared at all; a repeated "url" keeps the last value.
        return ObveNorRulesResponse(
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ObveNorRulesResponse?) {
        // Null values need the nullSafe wrapper; this adapter throws instead of writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
