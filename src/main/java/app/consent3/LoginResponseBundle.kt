/*
 * Couples a login response with a flag saying whether compliance tracking is required.
 */
package app.consent3

import cz.garrimex.lansaro.model.response.login.LoginResponse

data class LoginResponseBundle(
    val loginResponse: LoginResponse,
    val complianceTrackingRequired: Boolean
)
