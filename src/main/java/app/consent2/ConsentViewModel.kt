/*
 * Holds consent-screen state as LiveData and runs each action as a coroutine on the scope given to
 * setScope, which must be called first because that field is lateinit. Every loading action ends
 * by pushing the first logged-in value from the user repository into consentsData. hideProgress
 * wraps its refresh in a busy flag, and trackConsentAction only reports an analytics event.
 */
package app.consent2

import analytics.PromotionPosition
import analytics.events.PromotionEvent
import androidx.lifecycle.MutableLiveData
import app.analytics4.ConsentSynchronizer
import app.errors2.ActivityScreenProvider
import app.common.event.Event
import app.di7.FlowUtils
import app.ids.UserSyncRepository
import app.screen.ScreenRoute
import app.tracking4.DefaultTracker
import consent.service.ConsentRepository
import ticketui.position.EventAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ConsentViewModel(
    private val userRepository: UserSyncRepository,
    private val bravoVel: ConsentRepository,
    private val tracker: DefaultTracker,
    private val consentTracker: ConsentSynchronizer
) : ConsentState {
    private lateinit var scope: CoroutineScope
    override val consentsState: MutableLiveData<Event<Any>> = MutableLiveData()
    override val consentsData: MutableLiveData<Event<Any>> = MutableLiveData()
    override val saveResult: MutableLiveData<Event<Any>> = MutableLiveData()
    override val lifecycleOwner: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts out holding an Event, so an observer attached before any action still receives one
     * value.
     */
    override val errorState: MutableLiveData<Any> = MutableLiveData(Event(Unit))
    override val successState: MutableLiveData<Any> = MutableLiveData(Event(Unit))

    private fun createConsentsRequest(
        id: String, message: String, action: EventAction
    ): PromotionEvent {
        return PromotionEvent(
            id, "consents", message, PromotionPosition.CONSENTS, action
        )
    }

    override fun showProgress() {
        // If loading throws, successState, the revoke and the consentsData update are all skipped.
        FlowUtils.launchSafely(scope) {
            bravoVel.loadAllConsents(userRepository.getCurrentUser())
            successState.value = Event(Unit)
            consentTracker.revokeAllConsents()
            consentsData.value = Event(userRepository.observeLoggedIn().first())
        }
    }

    override fun loadConsents() {
        FlowUtils.launchSafely(scope) {
            consentsData.value = Event(userRepository.observeLoggedIn().first())
        }
    }

    override fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }


    override fun refreshConsents() {
        FlowUtils.launchSafely(scope) {
            consentTracker.openPreferences()
            consentsState.value = Event(Unit)
            val currentUser = userRepository.observeLoggedIn().first()
            consentsData.value = Event(currentUser)
        }
    }

    override fun hideProgress() {
        // Set directly before launching, so this method must be called on the main thread.
        errorState.value = Event(Unit)
        // The error handler also posts false, because a throw skips the final reset of
        // lifecycleOwner.
        FlowUtils.launchSafely(
            scope, onError = {
                saveResult.value = Event(Unit)
                lifecycleOwner.postValue(false)
            }
        ) {
            // postValue can merge this true with the later false if both are posted before the
            // main thread runs, so observers may never see the busy state.
            lifecycleOwner.postValue(true)
            bravoVel.refreshAllConsents(userRepository.getCurrentUser())
            consentTracker.grantAllConsents()
            lifecycleOwner.postValue(false)
            consentsData.value = Event(userRepository.observeLoggedIn().first())
        }
    }


    override fun trackConsentAction(id: String, action: EventAction, message: String) {
        // Reported under the LIST route with the fixed loterie name; the event carries the given
        // id and the CONSENTS position.
        tracker.track(
            ActivityScreenProvider(ScreenRoute.LIST, "loterie"),
            createConsentsRequest(id, message, action)
        )
    }


}
