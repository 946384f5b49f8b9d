/*
 * Serializable login challenge answers. The OTP goes out as oneTimePassword, and the device token
 * uses the capitalized key TrustedDeviceToken. Every field defaults to null.
 */
package app.consent3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "cz.garrimex.lansaro.model.LoginChallengesDto")
data class LoginChallengesDto(
  @SerialName(value = "oneTimePassword")
  val otpCode: String? = null,
  @SerialName(value = "newPassword")
  val newPassword: String? = null,
  @SerialName(value = "TrustedDeviceToken")
  val trustedDeviceToken: String? = null,
)
