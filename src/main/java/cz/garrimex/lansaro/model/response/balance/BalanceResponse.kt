/*
 * Balance reply model: the amount and currency sit alongside the ErrorResponse fields, all read
 * from capitalized JSON keys.
 */
package cz.garrimex.lansaro.model.response.balance

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Balance is a non-nullable Double with no default, so under kotlinx's default rules decoding
 * fails when that key is absent or null, even in an error reply.
 */
@Serializable
data class BalanceResponse(
    @SerialName("ErrorCode")
    override val errorCode: Int?,
    @SerialName("ErrorMessage")
    override val errorMessage: String?,
    @SerialName("Balance")
    val balance: Double,
    @SerialName("CurrencyCode")
    val currencyCode: String?,
    @SerialName("ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?
): ErrorResponse
