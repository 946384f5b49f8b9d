/*
 * Holds three user consent flags, each false unless passed in.
 */
package app.consent4

data class UserConsents(
	val analyticsConsent: Boolean = false,
	val marketingConsent: Boolean = false,
	val thirdPartyConsent: Boolean = false
)
