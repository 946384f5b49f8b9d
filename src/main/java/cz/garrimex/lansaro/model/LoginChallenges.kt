/*
 * Holds a one-time password and an optional new password under the JSON keys oneTimePassword and
 * newPassword.
 */
package cz.garrimex.lansaro.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginChallenges(
    @Json(name = "oneTimePassword") val otpCode: String,
    @Json(name = "newPassword") val newPassword: String? = null,
) {
    companion object;
}
