/*
 * Converts LanvoNoResponse to and from a JSON object whose dates key holds an array. The array is
 * read and written through a List<DateResponse> adapter from Moshi, so each element goes through
 * the adapter Moshi supplies for DateResponse. Unknown keys are skipped.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LanvoNoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanvoNoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dates")

    private val listAdapter: JsonAdapter<List<DateResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        DateResponse::class.java), emptySet(), "dates")

    override fun fromJson(reader: JsonReader): LanvoNoResponse {
        var dates: List<DateResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null array fails at once. An empty array is accepted and gives an
                // empty list.
                0 -> dates = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dates", "dates",
                        reader)
            }
        }
        reader.endObject()
        return LanvoNoResponse(
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LanvoNoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        // dates is always written as an array, even when the list is empty.
        listAdapter.toJson(writer, value.dates)
        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(LanvoNoResponse)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LanvoNoResponse").append(')')
    }
}
