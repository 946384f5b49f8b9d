/*
 * Reads and writes BadWordsResponse as a JSON object with one optional string field,
 * forbiddenWord. Keys it does not know are skipped. A missing or null forbiddenWord leaves the
 * field null instead of failing.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BadWordsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BadWordsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("forbiddenWord")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "forbiddenWord")

    override fun fromJson(reader: JsonReader): BadWordsResponse {
        var forbiddenWord: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching option, which is 0 for forbiddenWord, or
            // -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key repeats, the later value overwrites the earlier one.
                    forbiddenWord = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BadWordsResponse(
            forbiddenWord
        )
    }

    override fun toJson(writer: JsonWriter, value: BadWordsResponse?) {
        if (value == null) {
            // Only non-null values can be written; writing a null throws instead of producing JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forbiddenWord")
        stringAdapter.toJson(writer, value.forbiddenWord)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals 21 characters for "GeneratedJsonAdapter(" plus 16 for
     * "BadWordsResponse" plus 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BadWordsResponse").append(')')
    }
}
