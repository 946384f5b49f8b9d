/*
 * Serializable response carrying only the ErrorResponse fields, mapped from capitalized JSON keys.
 */
package cz.garrimex.lansaro.model.response

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a plain class rather than a data class, instances compare by identity, not by field values.
 */
@Serializable
class SsoResponse(
    @SerialName("ErrorCode")
    override val errorCode: Int?,
    @SerialName("ErrorMessage")
    override val errorMessage: String?,
    @SerialName("ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?
): ErrorResponse
