/*
 * Bundles the consent list with shared links and auth keys; links default to empty, keys to null.
 */
package cz.garrimex.bravovel.model

data class ConsentsState(
  val consents: List<Consent>,
  val accountConsentsLink: String = "",
  val moreInfoLink: String = "",
  val appAuthKey: String? = null,
  val deviceAuthKey: String? = null
)
