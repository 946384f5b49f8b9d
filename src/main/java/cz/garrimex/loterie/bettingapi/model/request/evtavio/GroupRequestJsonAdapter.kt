/*
 * Serializes GroupRequest as a JSON object with the string keys "id" and "name", and parses it
 * back. A single string adapter from the Moshi instance serves both fields. fromJson matches keys
 * by their index in the options, skips unknown ones, and requires both keys to be present with
 * non-null values.
 */
package cz.garrimex.loterie.bettingapi.model.request.evtavio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GroupRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * The "id" label is passed here, yet the same adapter also reads and writes name, since both
     * fields are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id")

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GroupRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GroupRequest {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key keeps its last value, e.g. {"id":"a","id":"b"} yields an id
                    // of b.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must appear. With only "name" present, the id check throws first.
        return GroupRequest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GroupRequest)"
    }
}
