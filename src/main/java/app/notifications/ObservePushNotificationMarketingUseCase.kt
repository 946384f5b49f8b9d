/*
 * Streams whether push-notification marketing consent is granted, following whichever user
 * identifier is current.
 */
package app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import app.preferences.UserRepository
import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose

class ObservePushNotificationMarketingUseCase(
    private val userDbRepository: UserRepository,
    private val bravoVel: ConsentRepository
) {
    /**
     * transformLatest cancels the consent observation for the previous key as soon as a new key
     * arrives, so later values come from the newest key.
     */
    fun observeMarketingConsent(): Flow<Boolean> = userDbRepository.observeIdentifiers()
        .transformLatest { key ->
            val consentFlow =
                bravoVel.observeConsent(key, Purpose.PUSH_NOTIFICATION_MARKETING)
            // Only CONSENTED maps to true. Repeats are dropped within one key's stream, but a key
            // change may repeat the last value.
            emitAll(consentFlow.map { consent -> consent.status == LocalConsentStatus.CONSENTED }
                .distinctUntilChanged())
        }
}
