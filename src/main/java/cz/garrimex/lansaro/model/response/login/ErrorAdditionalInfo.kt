/*
 * Holds the extra detail of an error reply, with each field nullable and read from its capitalized
 * JSON key.
 */
package cz.garrimex.lansaro.model.response.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorAdditionalInfo(
    @SerialName("MissingData") val missingData: String?,
    @SerialName("OneTimePasswordMessageProvider") val otpMessageProvider: String?,
    @SerialName("PhoneNumber") val phoneNumber: String?,
) {
    companion object {
        /**
         * A compile-time constant, so its uses are inlined, and this class never compares it with
         * its own fields.
         */
        const val LOGIN_REQUIRES_OTP = "OneTimePassword"
    }
}
