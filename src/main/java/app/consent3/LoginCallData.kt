/*
 * Pairs a login request with a map of string headers.
 */
package app.consent3

import app.request3.LoginRequest

data class LoginCallData(
    val request: LoginRequest,
    val headers: Map<String, String>
)
