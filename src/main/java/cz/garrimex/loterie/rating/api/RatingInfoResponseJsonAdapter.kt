/*
 * Reads and writes RatingInfoResponse as a JSON object with two keys, handing each value to a
 * string or boolean adapter obtained from Moshi. fromJson matches each name against options, keeps
 * values in nullable locals, skips unknown keys, and builds the object only after the closing
 * brace. toJson writes both keys in a fixed order. A JSON null for either key, or a missing key,
 * throws instead of producing a partial object.
 */
package cz.garrimex.loterie.rating.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RatingInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RatingInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("questionnaireGuid", "show")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "questionnaireGuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "show")

    override fun fromJson(reader: JsonReader): RatingInfoResponse {
        var questionnaireGuid: String? = null
        var show: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options (0 for questionnaireGuid, 1 for
            // show), or -1 when it matches neither.
            when (reader.selectName(options)) {
                0 -> questionnaireGuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionnaireGuid",
                        "questionnaireGuid", reader)
                1 -> show = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show", "show", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected: each read overwrites the local, so the last value wins.
        return RatingInfoResponse(
                questionnaireGuid = questionnaireGuid ?: throw Util.missingProperty("questionnaireGuid",
                        "questionnaireGuid", reader),
                show = show ?: throw Util.missingProperty("show", "show", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RatingInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionnaireGuid")
        stringAdapter.toJson(writer, value.questionnaireGuid)
        writer.name("show")
        booleanAdapter.toJson(writer, value.show)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RatingInfoResponse").append(')')
    }
}
