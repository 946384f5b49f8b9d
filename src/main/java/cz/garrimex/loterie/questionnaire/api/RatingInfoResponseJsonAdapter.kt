/*
 * Converts RatingInfoResponse to and from a JSON object with the keys questionnaireGuid and show,
 * using a String adapter and a Boolean adapter obtained from the Moshi instance passed in. Reading
 * collects each field into a nullable local while walking the object, then builds the data class
 * once the object closes, so both keys are required and neither may hold null. Writing always
 * emits both keys in the same order and refuses a null top-level value.
 */
package cz.garrimex.loterie.questionnaire.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "NULLABLE_PROPERTY_TYPE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public class RatingInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingInfoResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * and 1 rely on this order; names not in the list yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questionnaireGuid", "show")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "questionnaireGuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "show")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RatingInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RatingInfoResponse {
        var questionnaireGuid: String? = null
        var show: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> questionnaireGuid = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("questionnaireGuid", "questionnaireGuid", reader)
                1 -> show = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("show", "show", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be detected after the whole object is read, which is why missing keys
        // are checked here rather than inside the loop.
        return RatingInfoResponse(
            questionnaireGuid = questionnaireGuid ?:
                throw Util.missingProperty("questionnaireGuid", "questionnaireGuid", reader),
            show = show ?:
                throw Util.missingProperty("show", "show", reader)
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
}
