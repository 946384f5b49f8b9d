/*
 * Converts LogsResponse to and from a JSON object with a single crashLogId number. fromJson keeps
 * only crashLogId, read through the Long adapter, and skips every other name with its value.
 * toJson writes just that one field.
 */
package cz.garrimex.apilogs.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LogsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("crashLogId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "crashLogId")

    override fun fromJson(reader: JsonReader): LogsResponse {
        // This stays null until the name appears, so its absence can be detected after the loop.
        var crashLogId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for crashLogId throws at once, before reaching the missing-field
                // check.
                0 -> crashLogId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "crashLogId", "crashLogId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LogsResponse(
            crashLogId = crashLogId ?: throw Util.missingProperty("crashLogId", "crashLogId",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LogsResponse?) {
        // A null input throws, so writing a null LogsResponse needs a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crashLogId")
        longAdapter.toJson(writer, value.crashLogId)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LogsResponse").append(')') }
}
