/*
 * Reads and writes QueueConfigResponse as a JSON object with the single key "android". fromJson
 * walks the object's names and matches each one against the prepared options. A matching key is
 * parsed as a boolean and any other key is skipped. The response is built only at the end, and
 * reading fails if the key was absent or held null.
 */
package cz.garrimex.loterie.melbeto.queue.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QueueConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueueConfigResponse>() {
    /**
     * selectName returns 0 for "android" and -1 for any other name, which drives the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "android")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): QueueConfigResponse {
        var android: Boolean? = null
        reader.beginObject()
        // If "android" appears twice, for example {"android":true,"android":false}, the later
        // value overwrites the earlier one and the result is false.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, because the model field is a non-null
                    // Boolean.
                    android = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("android", "android", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null check here catches a key that never appeared, because android is still null
        // after the loop.
        return QueueConfigResponse(
            android = android ?: throw Util.missingProperty("android", "android", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QueueConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        booleanAdapter.toJson(writer, value.android)
        writer.endObject()
    }

    /**
     * The capacity 41 equals the built string's length: 21 for the prefix, 19 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("QueueConfigResponse").append(')')
    }
}
