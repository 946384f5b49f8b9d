/*
 * Reads and writes ErrorAdditionalInfo as a JSON object with three optional string properties, all
 * handled by one shared nullable string adapter. fromJson matches names by their index in options
 * and leaves each field null when its key is absent or null. toJson writes the three names back in
 * the same order.
 */
package cz.garrimex.lansaro.model.response.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class ErrorAdditionalInfoJsonAdapter(moshi: Moshi): JsonAdapter<ErrorAdditionalInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "MissingData",
        "OneTimePasswordMessageProvider",
        "PhoneNumber"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "missingData")

    override fun fromJson(reader: JsonReader): ErrorAdditionalInfo {
        var missingData: String? = null
        var otpMessageProvider: String? = null
        var phoneNumber: String? = null

        reader.beginObject()
        while(reader.hasNext()) {
            // Indices 0 to 2 follow the options order, and a duplicated key keeps its last value.
            // An empty object {} therefore yields an ErrorAdditionalInfo with all three fields
            // null.
            when (reader.selectName(options)) {
                0 -> missingData = nullableStringAdapter.fromJson(reader)
                1 -> otpMessageProvider = nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorAdditionalInfo(missingData, otpMessageProvider, phoneNumber)
    }

    /**
     * A null argument is rejected instead of being written as JSON null, so code that needs to
     * write nulls must use the nullSafe() wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, errorAdditionalInfo: ErrorAdditionalInfo?) {
        if (errorAdditionalInfo == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MissingData")
        nullableStringAdapter.toJson(writer, errorAdditionalInfo.missingData)
        writer.name("OneTimePasswordMessageProvider")
        nullableStringAdapter.toJson(writer, errorAdditionalInfo.otpMessageProvider)
        writer.name("PhoneNumber")
        nullableStringAdapter.toJson(writer, errorAdditionalInfo.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("ErrorAdditionalInfo").append(')')
        return sb.toString()
    }
}
