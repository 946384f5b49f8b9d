/*
 * Resolves through the repository whether the consent bar should be shown for a user and publishes
 * that answer as a boolean flow.
 */
package app.consent2

import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.ConsentBar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class ConsentBarHelper(private val bravoVel: ConsentRepository) {
    /**
     * Conflated, so send never suspends and a slow collector only sees the newest visibility
     * value.
     */
    private val consentBarChannel = Channel<Boolean>(Channel.CONFLATED)
    val consentBarFlow = consentBarChannel.receiveAsFlow()
    suspend fun showConsentBar(userId: String, forceShow: Boolean = false) {
        val isConsentBarVisible = bravoVel.resolveConsentBar(userId, forceShow) is ConsentBar.Display
        consentBarChannel.send(isConsentBarVisible)
    }
}
