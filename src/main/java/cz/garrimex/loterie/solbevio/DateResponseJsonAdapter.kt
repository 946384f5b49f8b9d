/*
 * Converts DateResponse to and from a JSON object with the keys day, month, text and year.
 * fromJson reads the keys in any order into nullable locals and skips keys it does not know. It
 * builds the object only after the JSON object closes, so every field must be present and
 * non-null.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("day", "month", "text", "year")

    /**
     * This one int adapter serves day, month and year.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "day")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    override fun fromJson(reader: JsonReader): DateResponse {
        var day: Int? = null
        var month: Int? = null
        var text: String? = null
        var year: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Option indices follow the order given to Options.of: 0 is day, 1 is month, 2 is text
            // and 3 is year.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once through unexpectedNull. A missing key
                // is caught only after the loop, through missingProperty. For example,
                // {"day":null} fails here, but an object without a day key fails on day below.
                0 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
                        reader)
                1 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
                        reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                3 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year",
                        reader)
            }
        }
        reader.endObject()
        // Properties are checked in the order day, month, text, year, so the error names the first
        // one that is missing.
        return DateResponse(
            day = day ?: throw Util.missingProperty("day", "day", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            year = year ?: throw Util.missingProperty("year", "year", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order day, month, text, year, whatever order they were
        // read in.
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("month")
        intAdapter.toJson(writer, value.month)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("year")
        intAdapter.toJson(writer, value.year)
        writer.endObject()
    }

    /**
     * The capacity of 34 equals 21 characters for "GeneratedJsonAdapter(" plus 12 for
     * "DateResponse" plus 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DateResponse").append(')')
    }
}
