package app.consent3

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.LoginResponse

/**
 * An SSO call answered with an error body: its code (null when the code is none of SsoErrorCode's),
 * message and additional info.
 */
class ApiException(response: ErrorResponse) : Exception(response.errorMessage) {
    val errorMessage: String? = response.errorMessage
    val additionalInfo = response.errorAdditionalInfo
    val errorCode: SsoErrorCode? =
        response.errorCode?.let { code -> SsoErrorCode.entries.find { it.code == code }?.let { SsoErrorCode.findByCode(code, additionalInfo) } }
    // A failed PIN or biometry login answers with the attempts the activation has left.
    val remainingAttempts: Int? = (response as? LoginResponse)?.remainingAttempts
}
