/*
 * Converts ErrorResponse to and from a JSON object with the keys errorCode and description. The
 * Kotlin property wincheckErrorCode is stored under errorCode, so both names appear in error
 * messages. fromJson reads keys in any order, skips unknown ones, and requires errorCode to be
 * present and non-null, while description may be null or absent.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.prize.TicketValidationError

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
                "errorCode",
                "description")
    /**
     * The name passed here is the property name, not the JSON key.
     */
    private val errorCodeAdapter: JsonAdapter<TicketValidationError> =
                moshi.adapter(TicketValidationError::class.java, emptySet(), "wincheckErrorCode")
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * Throws on a null ErrorResponse; otherwise writes errorCode, then description.
     */
    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        errorCodeAdapter.toJson(writer,
                value.wincheckErrorCode)
        writer.name("description")
        descriptionAdapter.toJson(writer,
                value.description)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var wincheckErrorCode:TicketValidationError? = null
        var description:String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    wincheckErrorCode = this.errorCodeAdapter.fromJson(reader)
                    if (wincheckErrorCode == null) {
                        // The property name comes first, then the JSON key errorCode.
                        throw Util.unexpectedNull("wincheckErrorCode", "errorCode", reader)
                    }
                }
                1 -> {
                    // Optional: a null or absent description leaves it null.
                    description = this.descriptionAdapter.fromJson(reader)

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A body without errorCode fails here, after endObject, through missingProperty.
        val localResult:ErrorResponse = ErrorResponse(
                wincheckErrorCode = wincheckErrorCode ?: throw Util.missingProperty("wincheckErrorCode", "errorCode", reader),
                description = description)
            return localResult
    }

    override fun toString(): String {
        // 35 is the length of GeneratedJsonAdapter(ErrorResponse): 21 + 13 + 1.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("ErrorResponse").append(')').toString()
    }
}
