/*
 * Holds one purpose's consent status and its links; enabled defaults to true.
 */
package cz.garrimex.bravovel.model

data class Consent(
  val purpose: Purpose,
  val status: LocalConsentStatus,
  val enabled: Boolean = true,
  val moreInfoLink: String,
  val dataReceiversLink: String
)
