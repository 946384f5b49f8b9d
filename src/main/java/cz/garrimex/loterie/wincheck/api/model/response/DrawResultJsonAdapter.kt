/*
 * Reads and writes DrawResult as a JSON object with a single "primary" key. fromJson walks the
 * object's keys and matches each against the prebuilt options. It hands the "primary" array to a
 * Moshi adapter for List<String> and skips any other key together with its value. toJson writes
 * the same key back through that adapter. If "primary" is missing, the result holds a null list.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DrawResultJsonAdapter(moshi: Moshi) : JsonAdapter<DrawResult>() {
    /**
     * selectName returns 0 for "primary" and -1 for any other key, so only the two when branches
     * below can occur.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primary")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "primary",
        )

    override fun fromJson(reader: JsonReader): DrawResult {
        var primary: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "primary" appears more than once, each read overwrites the last, so the
                    // final occurrence wins.
                    primary = nullableListOfStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DrawResult(primary = primary)
    }

    override fun toJson(
        writer: JsonWriter,
        value: DrawResult?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary")
        nullableListOfStringAdapter.toJson(writer, value.primary)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("DrawResult").append(')')
        }
}
