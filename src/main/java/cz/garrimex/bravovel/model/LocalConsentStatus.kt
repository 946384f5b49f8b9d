/*
 * Consent status kept locally, built from a nullable boolean or a remote status by the companion
 * factories.
 */
package cz.garrimex.bravovel.model

enum class LocalConsentStatus {
  CONSENTED,
  REVOKED,
  UNKNOWN,
  /**
   * Neither factory below ever returns SYNCING.
   */
  SYNCING;

  companion object {
    fun fromBoolean(isConsented: Boolean?): LocalConsentStatus =
      when (isConsented) {
        true -> CONSENTED
        false -> REVOKED
        // No answer at all maps to UNKNOWN.
        null -> UNKNOWN
      }

    fun fromRemote(status: RemoteConsentStatus?): LocalConsentStatus =
      when (status) {
        RemoteConsentStatus.CONSENTED -> CONSENTED
        RemoteConsentStatus.REVOKED -> REVOKED
        RemoteConsentStatus.UNKNOWN -> UNKNOWN
        // A missing remote status counts the same as a remote UNKNOWN.
        null -> UNKNOWN
      }
  }
}
