/*
 * Drives the notification inbox screen. checkConsent either fetches the inbox through the Exponea
 * SDK or switches to the consent prompt state, and a fetch result becomes a loading, empty or
 * loaded UI state. Marking a message read goes to the SDK first; its callback then tracks a click
 * event, logs, and posts the message as a read event. notifyOpen and notifyRefresh only post Event
 * wrappers to LiveData for screen observers.
 */
package notificationcenter.ui

import analytics.events.GenericEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.notifications.MarketingConsentChecker
import app.tracking4.DefaultTracker
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.MessageItem
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class NotificationCenterViewModel(
    private val exponea: Exponea,
    isPushNotificationMarketingConsented: MarketingConsentChecker,
    private val manualTracker: DefaultTracker,
) : ViewModel() {
    private val consentUseCase = isPushNotificationMarketingConsented
    private val uiState = MutableStateFlow<UiState>(LoadingState)
    private val readEvents = MutableLiveData<Event<MessageItem>>()
    private val refreshEvents = MutableLiveData<Event<Unit>>()
    private val openEvents = MutableLiveData<Event<Unit>>()

    private fun fetchInbox() {
        exponea.fetchAppInbox {
            uiState.value = when {
                // A null fetch result is shown as loading, not as an error or empty list.
                it == null -> LoadingState
                it.isEmpty() -> EmptyListState
                else -> LoadedState(it)
            }
        }
    }

    /**
     * Runs from the SDK callback, and read is the flag that the SDK reports.
     */
    private fun markAsRead(item: MessageItem, read: Boolean) {
        // The click is tracked and the read event is posted whatever value read has.
        manualTracker.track(null, GenericEvent(
            category = "notification",
            action = "click",
            label = item.content?.title
        ))
        Timber.tag("NOTIFICATION_CENTER").d("Message marked as read = $read")
        readEvents.value = Event(item)
    }

    /**
     * These getters hand out the mutable holders, so callers can post values as well as observe
     * them.
     */
    fun getReadEvents(): MutableLiveData<Event<MessageItem>> = readEvents
    fun getOpenEvents(): MutableLiveData<Event<Unit>> = openEvents
    fun getRefreshEvents(): MutableLiveData<Event<Unit>> = refreshEvents

    fun getUiState() = uiState

    fun notifyOpen() {
        openEvents.value = Event(Unit)
    }

    /**
     * Public entry point for marking a message as read; the private overload does the follow-up
     * work once the SDK answers.
     */
    fun markAsRead(messageItem: MessageItem) {
        exponea.markAppInboxAsRead(messageItem) {
            markAsRead(messageItem, it)
        }
    }

    fun notifyRefresh() {
        refreshEvents.value = Event(Unit)
    }

    fun checkConsent() {
        viewModelScope.launchSafely {
            // The inbox is fetched only when marketing consent is granted. Otherwise the state
            // becomes IdleState (the consent prompt).
            if (consentUseCase.isMarketingConsentGranted()) fetchInbox()
            else getUiState().value = IdleState
        }
    }
}
