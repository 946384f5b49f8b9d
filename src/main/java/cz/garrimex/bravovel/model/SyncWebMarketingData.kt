/*
 * Combines a web-marketing consent response, which may be null, with a consent status and a
 * last-local-change timestamp.
 */
package cz.garrimex.bravovel.model

data class SyncWebMarketingData(
    val webMarketing: ConsentResponse?,
    val consentStatus: ConsentStatus,
    val lastLocalChangeTimestamp: Long
)
