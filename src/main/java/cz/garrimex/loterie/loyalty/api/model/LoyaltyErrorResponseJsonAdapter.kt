/*
 * Converts LoyaltyErrorResponse to and from a JSON object with one key, code, handing the value to
 * whatever ErrorCode adapter moshi supplies. Reading skips unknown keys and throws if code is
 * absent or null; writing emits only code.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.loyalty.api.error.ErrorCode

internal class LoyaltyErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyErrorResponse>() {

    private val options = JsonReader.Options.of("code")

    /**
     * How ErrorCode values map to JSON depends entirely on this delegated adapter.
     */
    private val errorCodeAdapter = moshi.adapter<ErrorCode>(
        ErrorCode::class.java,
        emptySet(),
        "code"
    )

    override fun fromJson(reader: JsonReader): LoyaltyErrorResponse? {
        var code: ErrorCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If code appears more than once, the last occurrence wins; an explicit null
                // throws at once instead of reaching the missing-property check.
                0 -> code = errorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "code",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyErrorResponse(
            code = code
                ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoyaltyErrorResponse?) {
        // Null is rejected rather than written as JSON null; callers that need null output go
        // through nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        errorCodeAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyErrorResponse)"
}
