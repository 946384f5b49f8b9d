/*
 * Maps a login reply object to LoginResponse and back, with seven optional properties read through
 * four Moshi adapters obtained once from the Moshi instance. fromJson loops over the properties
 * and picks a branch by each name's index in options, storing the decoded value in a local. Once
 * the object closes, it passes all the locals to the constructor. toJson emits all seven names in
 * its own fixed order, regardless of which fields are set.
 */
package cz.garrimex.lansaro.model.response.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


/**
 * Every property is optional, so an empty JSON object yields a LoginResponse with all seven fields
 * null. Error fields and success fields are read independently, and nothing here checks that only
 * one set is present.
 */
class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {

    /**
     * The indices 0-6 in fromJson depend on this order. New names go at the end, or the branches
     * must be renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ErrorCode",
        "ErrorMessage",
        "ErrorAdditionalInfo",
        "SessionToken",
        "RemainingAttempts",
        "PersonalDetails",
        "TrustedDeviceToken"
    )

    /**
     * Shared by ErrorCode and RemainingAttempts; it uses the boxed Integer type, so an absent or
     * null number stays null instead of becoming zero.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    /**
     * Shared by ErrorMessage, SessionToken and TrustedDeviceToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> = moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

    private val nullablePersonalDetailsAdapter: JsonAdapter<PersonalDetails?> = moshi.adapter(PersonalDetails::class.java, emptySet(), "personalDetails")

    override fun fromJson(reader: JsonReader): LoginResponse {
        var errorCode: Int? = null
        var errorMessage: String? = null
        var errorAdditionalInfo: ErrorAdditionalInfo? = null
        var sessionToken: String? = null
        var remainingAttempts: Int? = null
        var personalDetails: PersonalDetails? = null
        var trustedDeviceToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again and the last value wins. An unmatched name returns
            // -1 and stays unconsumed until the skip in that branch.
            when (reader.selectName(this.options)) {
                0 -> errorCode = this.nullableIntAdapter.fromJson(reader)
                1 -> errorMessage = this.nullableStringAdapter.fromJson(reader)
                2 -> errorAdditionalInfo = this.nullableErrorAdditionalInfoAdapter.fromJson(reader)
                3 -> sessionToken = this.nullableStringAdapter.fromJson(reader)
                4 -> remainingAttempts = this.nullableIntAdapter.fromJson(reader)
                5 -> personalDetails = this.nullablePersonalDetailsAdapter.fromJson(reader)
                6 -> trustedDeviceToken = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor takes trustedDeviceToken before remainingAttempts and personalDetails
        // rather than following the options order. Arguments must therefore be lined up with the
        // constructor's parameters, not with the index list.
        return LoginResponse(errorCode, errorMessage, errorAdditionalInfo, sessionToken, trustedDeviceToken, remainingAttempts, personalDetails)
    }

    /**
     * TrustedDeviceToken is written right after SessionToken, unlike its position in options.
     * fromJson matches by name, so this order does not affect reading the output back. A null
     * response throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, response: LoginResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ErrorCode")
        this.nullableIntAdapter.toJson(writer, response.errorCode)
        writer.name("ErrorMessage")
        this.nullableStringAdapter.toJson(writer, response.errorMessage)
        writer.name("ErrorAdditionalInfo")
        this.nullableErrorAdditionalInfoAdapter.toJson(writer, response.errorAdditionalInfo)
        writer.name("SessionToken")
        this.nullableStringAdapter.toJson(writer, response.sessionToken)
        writer.name("TrustedDeviceToken")
        this.nullableStringAdapter.toJson(writer, response.trustedDeviceToken)
        writer.name("RemainingAttempts")
        this.nullableIntAdapter.toJson(writer, response.remainingAttempts)
        writer.name("PersonalDetails")
        this.nullablePersonalDetailsAdapter.toJson(writer, response.personalDetails)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LoginResponse)".toString()
}
