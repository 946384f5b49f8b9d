/*
 * Reads and writes a Mentor as a JSON object with the two string fields name and text. fromJson
 * walks the object's keys through the options table, reads each known key with the one shared
 * string adapter and skips any other key, then builds the Mentor only if both fields were found.
 * toJson always writes both fields, name first.
 */
package mentor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MentorJsonAdapter(moshi: Moshi) : JsonAdapter<Mentor>() {
    /** Index 0 is name and index 1 is text, matching the when branches. */
    private val options = JsonReader.Options.of("name", "text")

    /**
     * A JSON null comes back from this adapter as null, which the branches below turn into an
     * error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Mentor {
        var name: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching option, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Both the unknown key and its value must be skipped so that the reader stands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here; a key that appeared twice keeps its last value.
        return Mentor(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Mentor?) {
        // A null Mentor is refused; callers that need one wrap this adapter in nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Mentor)"
}
