/*
 * Reads and writes a RulesUpdateDate as a one-key JSON object holding lastUpdated. toJson emits
 * only that key, while fromJson scans the whole object, ignores every other key and fails if
 * lastUpdated is absent or null.
 */
package cz.garrimex.loterie.rules.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RulesUpdateDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RulesUpdateDate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lastUpdated")

    private val lastUpdatedAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastUpdated")

    override fun toString(): String = "GeneratedJsonAdapter(${"RulesUpdateDate"})"

    override fun toJson(writer: JsonWriter, value_: RulesUpdateDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastUpdated")
        lastUpdatedAdapter.toJson(writer, value_.lastUpdated)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RulesUpdateDate {
        var lastUpdated: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once with the reader path instead of being treated as
                // absent.
                0 -> lastUpdated = lastUpdatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated",
                        "lastUpdated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of any other key, nested or not, is skipped whole, so
                    // {"lastUpdated":"x","extra":{"a":1}} yields lastUpdated = "x".
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing lastUpdated is reported only after the closing brace, so the whole object has
        // been consumed first.
        return RulesUpdateDate(
                lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "lastUpdated", reader)
        )
    }
}
