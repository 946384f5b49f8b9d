/*
 * Reads and writes TempUserInfoHeader through Moshi's streaming API. The capitalised JSON names
 * ErrorCode and ErrorMessage map to errorCode and errorMessage. Both properties are required: an
 * explicit null throws unexpectedNull as soon as it is read, and a missing name throws
 * missingProperty when the object is built. Unknown names are skipped.
 */
package cz.garrimex.loterie.user.tempuser.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

class TempUserInfoHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<TempUserInfoHeader>() {

    /**
     * Index 0 is ErrorCode and index 1 is ErrorMessage, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "ErrorCode",
        "ErrorMessage"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "errorCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "errorMessage")

    override fun fromJson(reader: JsonReader): TempUserInfoHeader {
        var errorCode: Int? = null
        var errorMessage: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Error reports pass both the Kotlin name and the JSON name, so a failure points at
            // the exact JSON key.
            when (reader.selectName(options)) {
                0 -> errorCode = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("errorCode", "ErrorCode", reader)
                1 -> errorMessage = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("errorMessage", "ErrorMessage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checks that both properties appeared; a repeated key keeps the last value read.
        return TempUserInfoHeader(
            errorCode = errorCode ?: throw JsonErrors.missingProperty("errorCode", "ErrorCode", reader),
            errorMessage = errorMessage
                ?: throw JsonErrors.missingProperty("errorMessage", "ErrorMessage", reader)
        )
    }

    /**
     * Both names are always written. Passing a null header throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TempUserInfoHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ErrorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    /**
     * 40 is exactly the length of "GeneratedJsonAdapter(TempUserInfoHeader)".
     */
    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("TempUserInfoHeader")
        append(')')
    }
}
