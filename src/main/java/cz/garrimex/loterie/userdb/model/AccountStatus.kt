/*
 * Holds a player account's verification state as read from JSON. Each @Json name maps a PascalCase
 * key to a camelCase property. The email, payment method, national ID and GarriRio limits statuses
 * are non-nullable, so decoding needs them present and non-null. Every other property may be
 * absent or null.
 */
package cz.garrimex.loterie.userdb.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.playerdetails.LimitedAccountTypeStatus
import cz.garrimex.playerinfo.model.api.StatusVerification as VerificationStatus

/**
 * With generateAdapter set, Moshi finds AccountStatusJsonAdapter by name. RegistrationDate needs a
 * LocalDateTime adapter on the Moshi instance, since Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class AccountStatus(
    @Json(name = "CDDVerificationStatus") val cDDVerificationStatus: VerificationStatus?,
    @Json(name = "Email") val email: String?,
    @Json(name = "EmailVerificationStatus") val emailVerificationStatus: VerificationStatus,
    @Json(name = "FirstName") val firstName: String?,
    @Json(name = "LimitedAccountTypeStatus") val limitedAccountTypeStatus: LimitedAccountTypeStatus?,
    @Json(name = "POSVerificationStatus") val posVerificationStatus: VerificationStatus?,
    @Json(name = "PaymentMethodVerificationStatus") val paymentMethodVerificationStatus: VerificationStatus,
    @Json(name = "PersonNationalIDVerificationStatus") val personNationalIDVerificationStatus: VerificationStatus,
    @Json(name = "RegistrationDate") val registrationDate: LocalDateTime?,
    @Json(name = "GarriRioLimitsStatus") val garriRioLimitsStatus: VerificationStatus
)
