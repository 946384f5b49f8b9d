/*
 * Records the user's consent choice for the winning-tickets notification purpose and reports the
 * outcome through one-shot success and error events. Creating the view model resets the stored
 * status via the repository in the background. Both public calls go through applyConsent, which
 * looks up the current user key, updates the consent together with its dependants, sends an
 * analytics event and only then posts success.
 */
package app.valrelor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import app.preferences.UserRepository
import app.tracking4.DefaultTracker
import analytics.events.GenericEvent
import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.Purpose

class BravoVelViewModel(
    private val bravoVel: ConsentRepository,
    private val userDbRepository: UserRepository,
    private val valreLorRepository: ValreLorRepository,
    private val manualTracker: DefaultTracker,
) : ViewModel() {
    val successEvents = MutableLiveData<Event<Unit>>()
    val errorEvents = MutableLiveData<Event<Unit>>()

    init {
        viewModelScope.launchSafely {
            valreLorRepository.fetchStatus()
        }
    }

    private fun applyConsent(consent: Boolean) {
        viewModelScope.launchSafely(onError = { _: Throwable ->
            errorEvents.value = Event(Unit)
        }) {
            val userKey = userDbRepository.fetchCurrentKey()
            bravoVel.updateConsentWithDependants(userKey, Purpose.NOTIFICATIONS_WINNING_TICKETS, consent)
            // The action follows the flag, so granting sends "grantconsent" and revoking sends
            // "revokeconsent".
            manualTracker.track(null, GenericEvent(
                "cmp",
                action = if (consent) "grantconsent" else "revokeconsent",
                label = "modal.winningTickets",
                params = mapOf("1" to Purpose.NOTIFICATIONS_WINNING_TICKETS.path)
            ))
            // Reached only after the consent update and tracking calls above return without
            // throwing.
            successEvents.value = Event(Unit)
        }
    }

    fun revokeConsent() = applyConsent(false)

    fun grantConsent() = applyConsent(true)
}
