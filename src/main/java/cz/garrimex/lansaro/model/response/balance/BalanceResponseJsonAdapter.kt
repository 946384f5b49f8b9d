/*
 * Converts a BalanceResponse to and from a JSON object with five keys, of which only Balance is
 * required. fromJson reads the keys in any order into nullable local variables, then builds the
 * object, and fails if no Balance key was seen. toJson writes all five keys in a fixed order. The
 * error fields are handled the same way as in SsoResponse. One nullable string adapter serves both
 * ErrorMessage and CurrencyCode.
 */
package cz.garrimex.lansaro.model.response.balance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

import com.squareup.moshi.internal.Util

public class BalanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BalanceResponse>() {
    /**
     * Branch indices 0 to 4 in fromJson depend on this order, so inserting a key means renumbering
     * every branch after it.
     */
    private val options: Options = Options.of("ErrorCode", "ErrorMessage", "Balance",
        "CurrencyCode", "ErrorAdditionalInfo")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * Balance is a non-null Double, so fromJson rejects a JSON null for it instead of storing it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "balance")

    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> =
        moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

    /**
     * 37 = 21 for the prefix + 15 for "BalanceResponse" + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BalanceResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): BalanceResponse {
        var errorCode: Int? = null
        var errorMessage: String? = null
        var balance: Double? = null
        var currencyCode: String? = null
        var errorAdditionalInfo: ErrorAdditionalInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = nullableIntAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for Balance fails at once through unexpectedNull, which
                // names both the Kotlin property and the JSON key.
                2 -> balance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "balance", "Balance", reader)
                3 -> currencyCode = nullableStringAdapter.fromJson(reader)
                4 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BalanceResponse(
            errorCode = errorCode,
            errorMessage = errorMessage,
            balance = balance ?: throw Util.missingProperty("balance", "Balance", reader),
            currencyCode = currencyCode,
            errorAdditionalInfo = errorAdditionalInfo
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ErrorCode")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("Balance")
        doubleAdapter.toJson(writer, value_.balance)
        writer.name("CurrencyCode")
        nullableStringAdapter.toJson(writer, value_.currencyCode)
        writer.name("ErrorAdditionalInfo")
        nullableErrorAdditionalInfoAdapter.toJson(writer, value_.errorAdditionalInfo)
        writer.endObject()
    }
}
