package app.consent3

import cz.garrimex.lansaro.model.request.LoginRequest

/**
 * The headers map allows null keys and null values.
 */
data class LoginCallData(
    val request: LoginRequest,
    val headers: Map<String, String>
)
