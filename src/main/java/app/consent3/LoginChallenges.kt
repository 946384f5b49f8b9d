/*
 * Holds an optional one-time password and new password, both null by default.
 */
package app.consent3

data class LoginChallenges(val otpCode: String?=null, val newPassword: String?=null)
