/*
 * Converts an SsoResponse to and from a JSON object with the keys ErrorCode, ErrorMessage and
 * ErrorAdditionalInfo. Each key is handled by a Moshi adapter that the constructor looks up once.
 * fromJson reads the keys in any order into local variables and builds the result only after the
 * object closes. toJson writes the three keys in a fixed order. All three properties are nullable,
 * so a missing key or a JSON null just leaves that property null.
 */
package cz.garrimex.lansaro.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

public class SsoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SsoResponse>() {
    /**
     * The position of each key here must match its branch index in fromJson: 0 is ErrorCode, 1 is
     * ErrorMessage and 2 is ErrorAdditionalInfo.
     */
    private val options: Options = Options.of("ErrorCode", "ErrorMessage", "ErrorAdditionalInfo")

    /**
     * The last argument names the property, so Moshi can report it if the adapter lookup fails.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> =
        moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

    /**
     * The capacity of 33 is the exact length of "GeneratedJsonAdapter(SsoResponse)": 21 for the
     * prefix, plus 11 for the type name, plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SsoResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): SsoResponse {
        var errorCode: Int? = null
        var errorMessage: String? = null
        var errorAdditionalInfo: ErrorAdditionalInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice in the input, the later value overwrites the earlier one,
            // because each branch simply reassigns its variable.
            when (reader.selectName(options)) {
                0 -> errorCode = nullableIntAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SsoResponse(
            errorCode = errorCode,
            errorMessage = errorMessage,
            errorAdditionalInfo = errorAdditionalInfo
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SsoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether the null properties actually appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("ErrorCode")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("ErrorAdditionalInfo")
        nullableErrorAdditionalInfoAdapter.toJson(writer, value_.errorAdditionalInfo)
        writer.endObject()
    }
}
