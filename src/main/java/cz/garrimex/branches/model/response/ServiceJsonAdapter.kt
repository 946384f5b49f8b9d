/*
 * Reads and writes a Service as a JSON object with string fields "key" and "name", using one
 * string adapter for both. fromJson walks the fields, keeps each known value, skips unknown ones,
 * and builds the Service only after both were seen.
 */
package cz.garrimex.branches.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {
    /**
     * selectName returns the index in this list, so 0 means "key" and 1 means "name"; reordering
     * it breaks the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "key")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Service" + ")"

    override fun fromJson(reader: JsonReader): Service {
        var key: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws instead of being stored; a repeated field
                // overwrites the earlier value.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    // Unknown names give -1, and both name and value must be skipped so the reader
                    // stays at the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws a missing-property error here, after the whole
        // object was read.
        return Service(key ?: throw Util.missingProperty("key", "key", reader), name ?: throw
		    Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: Service?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
