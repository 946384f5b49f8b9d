/*
 * Reads and writes AccountStatus with Moshi's streaming JsonReader and JsonWriter. The constructor
 * gets one delegate adapter per property type from the given Moshi, and both directions pass each
 * field through those delegates. fromJson matches keys by index against a prebuilt Options table
 * and holds values in nullable locals. It then builds AccountStatus, throwing if any of the four
 * required statuses is missing or null. toJson writes all ten keys in a fixed order.
 */
package cz.garrimex.loterie.userdb.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime
import app.playerdetails.LimitedAccountTypeStatus
import cz.garrimex.playerinfo.model.api.StatusVerification as VerificationStatus

class AccountStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountStatus>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CDDVerificationStatus",
            "Email", "EmailVerificationStatus", "FirstName", "LimitedAccountTypeStatus",
            "POSVerificationStatus", "PaymentMethodVerificationStatus",
            "PersonNationalIDVerificationStatus", "RegistrationDate",
            "GarriRioLimitsStatus")

    /**
     * This requests the same VerificationStatus type as verificationStatusAdapter and differs only
     * in the property name given for error reporting. Non-null rules are enforced at the call
     * sites, not by the adapter.
     */
    private val nullableVerificationStatusAdapter: JsonAdapter<VerificationStatus?> =
        moshi.adapter(VerificationStatus::class.java, emptySet(), "cDDVerificationStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "email")

    private val verificationStatusAdapter: JsonAdapter<VerificationStatus> =
        moshi.adapter(VerificationStatus::class.java, emptySet(), "emailVerificationStatus")

    private val nullableLimitedAccountTypeStatusAdapter:
            JsonAdapter<LimitedAccountTypeStatus?> = moshi.adapter(LimitedAccountTypeStatus::class.java,
        emptySet(), "limitedAccountTypeStatus")

    /**
     * moshi.adapter throws at construction if the Moshi instance cannot supply a LocalDateTime
     * adapter.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "registrationDate")

    override fun fromJson(reader: JsonReader): AccountStatus {
        // Every local starts null, even for required fields. A required local that is still null
        // after the loop therefore means its key never appeared.
        var cDDVerificationStatus: VerificationStatus? = null
        var email: String? = null
        var emailVerificationStatus: VerificationStatus? = null
        var firstName: String? = null
        var limitedAccountTypeStatus: LimitedAccountTypeStatus? = null
        var pOSVerificationStatus: VerificationStatus? = null
        var paymentMethodVerificationStatus: VerificationStatus? = null
        var personNationalIDVerificationStatus: VerificationStatus? = null
        var registrationDate: LocalDateTime? = null
        var garriRioLimitsStatus: VerificationStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key runs its branch again, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 ->
                    cDDVerificationStatus = nullableVerificationStatusAdapter.fromJson(reader)
                1 ->
                    email = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required status fails right here with
                // unexpectedNull. For example, {"EmailVerificationStatus":null} is rejected before
                // the rest of the object is read.
                2 ->
                    emailVerificationStatus = verificationStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailVerificationStatus", "EmailVerificationStatus", reader)
                3 ->
                    firstName = nullableStringAdapter.fromJson(reader)
                4 ->
                    limitedAccountTypeStatus = nullableLimitedAccountTypeStatusAdapter.fromJson(reader)
                5 ->
                    pOSVerificationStatus = nullableVerificationStatusAdapter.fromJson(reader)
                6 ->
                    paymentMethodVerificationStatus = verificationStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodVerificationStatus", "PaymentMethodVerificationStatus", reader)
                7 ->
                    personNationalIDVerificationStatus = verificationStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNationalIDVerificationStatus", "PersonNationalIDVerificationStatus", reader)
                8 ->
                    registrationDate = nullableLocalDateTimeAdapter.fromJson(reader)
                9 ->
                    garriRioLimitsStatus = verificationStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("garriRioLimitsStatus", "GarriRioLimitsStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside the table are skipped together with their values, so extra
                    // server fields do not break decoding.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so malformed JSON is reported by the reader
        // before any missing-property error.
        reader.endObject()
        // Arguments are evaluated in the order written. For {} the first error raised is the
        // missing emailVerificationStatus.
        return AccountStatus(
            cDDVerificationStatus = cDDVerificationStatus,
            email = email,
            emailVerificationStatus = emailVerificationStatus ?: throw Util.missingProperty("emailVerificationStatus", "EmailVerificationStatus", reader),
            firstName = firstName,
            limitedAccountTypeStatus = limitedAccountTypeStatus,
            posVerificationStatus = pOSVerificationStatus,
            paymentMethodVerificationStatus = paymentMethodVerificationStatus ?: throw Util.missingProperty("paymentMethodVerificationStatus", "PaymentMethodVerificationStatus", reader),
            personNationalIDVerificationStatus = personNationalIDVerificationStatus ?: throw Util.missingProperty("personNationalIDVerificationStatus", "PersonNationalIDVerificationStatus", reader),
            registrationDate = registrationDate,
            garriRioLimitsStatus = garriRioLimitsStatus ?: throw Util.missingProperty("garriRioLimitsStatus", "GarriRioLimitsStatus", reader)
        )
    }

    /**
     * The parameter is nullable only to match the JsonAdapter signature. A null value is rejected,
     * and callers that need null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: AccountStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written every time, including those whose value is null, in the same
        // order as the Options table.
        writer.beginObject()
        writer.name("CDDVerificationStatus")
        nullableVerificationStatusAdapter.toJson(writer, value.cDDVerificationStatus)

        writer.name("Email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("EmailVerificationStatus")
        verificationStatusAdapter.toJson(writer, value.emailVerificationStatus)

        writer.name("FirstName")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("LimitedAccountTypeStatus")
        nullableLimitedAccountTypeStatusAdapter.toJson(writer, value.limitedAccountTypeStatus)

        writer.name("POSVerificationStatus")
        nullableVerificationStatusAdapter.toJson(writer, value.posVerificationStatus)

        writer.name("PaymentMethodVerificationStatus")
        verificationStatusAdapter.toJson(writer, value.paymentMethodVerificationStatus)

        writer.name("PersonNationalIDVerificationStatus")
        verificationStatusAdapter.toJson(writer, value.personNationalIDVerificationStatus)

        writer.name("RegistrationDate")
        nullableLocalDateTimeAdapter.toJson(writer, value.registrationDate)

        writer.name("GarriRioLimitsStatus")
        verificationStatusAdapter.toJson(writer, value.garriRioLimitsStatus)

        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of the fixed label built here.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AccountStatus").append(')') }
}
