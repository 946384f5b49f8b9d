/*
 * Answers once, through a suspending call, whether the current user's key has push-notification
 * marketing consent. Only a CONSENTED status counts as granted, and any other status yields false.
 */
package app.notifications

import app.preferences.UserRepository
import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose

class MarketingConsentChecker(
    private val userDbRepository: UserRepository,
    private val bravoVel: ConsentRepository
) {
    suspend fun isMarketingConsentGranted(): Boolean {
        val key = userDbRepository.fetchCurrentKey()
        val consent = bravoVel.getConsent(key, Purpose.PUSH_NOTIFICATION_MARKETING)
        return consent.status == LocalConsentStatus.CONSENTED
    }
}
