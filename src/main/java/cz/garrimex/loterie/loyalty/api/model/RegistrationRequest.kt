/*
 * Registration request body. Consents and personal info are required, while profile falls back to
 * Profile() when absent.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequest(
    @Json(name = "consents")
    val consents: List<Consent>,
    @Json(name = "personalInfo")
    val personalInfo: PersonalInfo,
    @Json(name = "profile")
    val profile: Profile = Profile(),
)
