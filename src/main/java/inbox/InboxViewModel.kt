/*
 * Shows one Exponea app inbox message, chosen by the id in the saved-state arguments, along with
 * whether a later message exists. Each change of the current message recomputes the next one and
 * marks the shown message as read. showNext moves forward by copying the next message into the
 * current one.
 */
package inbox

import analytics.events.GenericEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.stateInWithTimeout
import app.notifications.UpdateUnreadStateUseCase
import app.tracking4.DefaultTracker
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.MessageItem
import exponea.messages.toLocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class InboxViewModel(
    savedStateHandle: SavedStateHandle,
    private val updateUnreadStateUseCase: UpdateUnreadStateUseCase,
    private val manualTracker: DefaultTracker
) : ViewModel() {

    private val messageIdHolder: NotificationCenterMessageFragmentArgs =
        NotificationCenterMessageFragmentArgs.parseSavedState(savedStateHandle)

    private val currentMessage = MutableStateFlow<MessageItem?>(null)
    private val nextMessage = MutableStateFlow<MessageItem?>(null)
    /**
     * Holds the full inbox from the fetch. It stays null until the callback runs, so no next
     * message can be found before then.
     */
    private val inboxMessages = MutableStateFlow<List<MessageItem>?>(null)
    val uiState = stateInWithTimeout(
        combine(currentMessage, nextMessage) { currentMessage, nextMessage ->
            NotificationCenterMessageState(
                message = currentMessage,
                nextAvailable = nextMessage != null
            )
        },
        NotificationCenterMessageState()
    )

    init {
        viewModelScope.launch {
            Exponea.fetchAppInbox { messages ->
                inboxMessages.value = messages
                // This is set after inboxMessages, so the collector already sees the list. It
                // stays null if no message has the id.
                currentMessage.value = messages?.find { it.id == messageIdHolder.messageId }
            }
        }
        viewModelScope.launch {
            // collectLatest cancels unfinished work for a message that has been replaced. The
            // initial null is collected too, before any fetch.
            currentMessage.collectLatest { message ->
                val messages = inboxMessages.value
                // The next message is the oldest one received after the current message
                val nextMessage = messages
                    ?.sortedBy { it.receivedTime }
                    ?.firstOrNull { it.toLocalDateTime()?.isAfter(message?.toLocalDateTime()) == true }
                // Example: with received times 10, 20 and 30 and the current message at 20, the
                // next is 30. With the current message at 30, the next is null and nextAvailable
                // turns false.
                this@InboxViewModel.nextMessage.value = nextMessage
                message?.let {
                    Exponea.markAppInboxAsRead(it) { }
                }
            }
        }
        viewModelScope.launch {
            updateUnreadStateUseCase.execute()
        }
    }

    fun showNext() {
        manualTracker.track(null, GenericEvent(
            category = "notification",
            action = "showNext",
            label = nextMessage.value?.content?.title
        ))
        // Setting the current message triggers the collector, which finds the new next message and
        // marks this one as read. If there is no next message, the current one becomes null.
        currentMessage.value = nextMessage.value
    }
}
