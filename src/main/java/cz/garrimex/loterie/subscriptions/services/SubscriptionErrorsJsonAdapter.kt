/*
 * Converts SubscriptionErrors to and from a JSON object with the keys draw, message and time. One
 * nullable String adapter serves draw and message, and a nullable Long adapter serves time.
 * fromJson walks the object's names through the options table, keeps the last value seen for each
 * key and skips any other key along with its value. It builds the result only after endObject,
 * while toJson always writes all three keys in a fixed order. Every field is nullable, so a
 * missing key and an explicit JSON null give the same result.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionErrors>() {
    /**
     * The when branches in fromJson depend on these positions: "draw" is 0, "message" 1 and "time"
     * 2. Reordering the names without changing those branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("draw", "message", "time")

    /**
     * Serves both draw and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "draw")

    /**
     * The boxed Long type makes a JSON null read as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

    /**
     * Capacity 40 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 18 for the
     * class name and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubscriptionErrors").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionErrors {
        var draw: String? = null
        var message: String? = null
        var time: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"draw":"A","x":1,"draw":"B"} ends with draw "B" because each match
            // overwrites the last, message and time stay null, and "x" takes the -1 branch.
            when (reader.selectName(options)) {
                0 -> draw = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> time = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just after this object, as an
        // enclosing list adapter needs.
        reader.endObject()
        return SubscriptionErrors(
            draw = draw,
            message = message,
            time = time
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null output
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionErrors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draw")
        // Whether a null field actually appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.draw)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("time")
        nullableLongAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
