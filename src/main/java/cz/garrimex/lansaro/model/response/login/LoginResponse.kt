/*
 * Models the JSON body of a login reply, mapping each capitalized key to a nullable property; the
 * error fields implement ErrorResponse, so failures can be checked like other responses.
 */
package cz.garrimex.lansaro.model.response.login

import cz.garrimex.lansaro.model.response.ErrorResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings each key must appear in the
 * payload, even if only as null.
 */
@Serializable
data class LoginResponse(
    @SerialName("ErrorCode")
    override val errorCode: Int?,
    @SerialName("ErrorMessage")
    override val errorMessage: String?,
    @SerialName("ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?,
    @SerialName("SessionToken")
    val sessionToken: String?,
    @SerialName("TrustedDeviceToken")
    val trustedDeviceToken: String?,
    @SerialName("RemainingAttempts")
    val remainingAttempts: Int?,
    @SerialName("PersonalDetails")
    val personalDetails: PersonalDetails?
) : ErrorResponse
