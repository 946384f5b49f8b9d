/*
 * Converts GetRgLimitsResponse to and from a JSON object whose only known key is
 * "ActualLimitAmount", and delegates the number to Moshi's Int adapter. Reading requires that key
 * with a non-null value and skips unknown keys. Writing emits just that key.
 */
package cz.garrimex.loterie.user.rglimits.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetRgLimitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRgLimitsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ActualLimitAmount")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "actualLimitAmount")

    override fun fromJson(reader: JsonReader): GetRgLimitsResponse {
        reader.beginObject()
        var actualLimitAmount: Int? = null
        while (reader.hasNext()) {
            // Index 0 is "ActualLimitAmount". -1 covers any other name, whose name and value are
            // both skipped.
            when (reader.selectName(options)) {
                // An explicit null, as in {"ActualLimitAmount": null}, throws instead of being
                // stored.
                0 -> actualLimitAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actualLimitAmount",
                                "ActualLimitAmount", reader)
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} throws a missing-property error. A repeated key keeps the last value, so
        // {"ActualLimitAmount":1,"ActualLimitAmount":5} yields 5.
        return GetRgLimitsResponse(actualLimitAmount ?: throw Util.missingProperty("actualLimitAmount", "ActualLimitAmount", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetRgLimitsResponse?) {
        // Null is rejected; callers that need to write null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ActualLimitAmount")
        intAdapter.toJson(writer, value.actualLimitAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GetRgLimitsResponse"})"
}
