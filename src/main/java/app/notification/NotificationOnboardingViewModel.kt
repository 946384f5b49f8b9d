/*
 * Backs the notification onboarding screen, which offers three choices: grant push-marketing
 * consent, decline, or postpone. Creating the ViewModel records that the onboarding was shown.
 * requestConsent updates consent for the current user key, tracks the grant and emits
 * consentSuccessEvent, or emits consentFailureEvent through its error handler. declineConsent
 * tracks the refusal and snoozes the prompt as NEGATIVE. postponeConsent snoozes it as
 * MAYBE_LATER; both snooze paths end by emitting postponedEvent.
 */
package app.notification

import analytics.events.GenericEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.notifications.LocationPromptChoice
import app.notifications.NotificationPromptSnoozer
import app.preferences.UserRepository
import app.tracking4.DefaultTracker
import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.Purpose

class NotificationOnboardingViewModel(
    private val userDbRepository: UserRepository,
    private val bravoVel: ConsentRepository,
    private val notificationDialogDataStore: NotificationPreferences,
    private val setPostponeForNotificationOnboarding: NotificationPromptSnoozer,
    private val manualTracker: DefaultTracker,
) : ViewModel() {

    val postponedEvent = MutableLiveData<Event<Unit>>()

    val consentSuccessEvent = MutableLiveData<Event<Unit>>()
    val consentFailureEvent = MutableLiveData<Event<Unit>>()

    /**
     * Runs once per ViewModel instance, so the onboarding counts as shown before the user picks
     * anything.
     */
    init {
        viewModelScope.launchSafely {
            notificationDialogDataStore.setOnboardingShown()
        }
    }

    private fun postponeNotificationOnboarding(choice: LocationPromptChoice) {
        viewModelScope.launchSafely {
            setPostponeForNotificationOnboarding.snoozePrompt(choice)
            // Emitted only after snoozePrompt returns, so observers react once the snooze choice
            // has been handed off.
            postponedEvent.value = Event(Unit)
        }
    }

    private fun trackConsent(allow: Boolean) {
        manualTracker.track(null, GenericEvent(
            category = "cmp",
            action = if (allow) "grantconsent" else "revokeconsent",
            name = "modal.onboarding",
            params = mapOf("1" to Purpose.PUSH_NOTIFICATION_MARKETING.path),
        ))
    }

    fun requestConsent() {
        viewModelScope.launchSafely(onError = {
            consentFailureEvent.value = Event(Unit)
        }) {
            val key = userDbRepository.fetchCurrentKey()
            bravoVel.updateConsentWithDependants(key, Purpose.PUSH_NOTIFICATION_MARKETING, true)
            // Tracking and the success event follow the consent update, so they are skipped if
            // fetching the key or updating consent throws.
            trackConsent(true)
            consentSuccessEvent.value = Event(Unit)
        }
    }

    fun declineConsent() {
        // The decline is tracked right away, before the snooze coroutine starts.
        trackConsent(false)
        postponeNotificationOnboarding(LocationPromptChoice.NEGATIVE)
    }

    fun postponeConsent() {
        postponeNotificationOnboarding(LocationPromptChoice.MAYBE_LATER)
    }
}
