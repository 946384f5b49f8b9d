/*
 * Holds the share-purchase dialog's state, reading its payload from saved state and combining a
 * user-set push flag with a one-shot check of whether syndicate notifications are enabled.
 * setPushAllowed feeds the flag and state recomposes on each change. close and share send one-time
 * events to the view through LiveData, and share carries the current push choice.
 */
package syndicate.purchase.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.di7.stateInWithTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import syndicate.notify.SyndicateNotifier

class PurchaseSharesViewModel(
    private val notificationsRepository: SyndicateNotifier,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val payload = PurchaseSharesDialogArgs.fromSavedStateHandle(savedStateHandle).payload

    private val pushAllowedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as composeState(false, false); combine emits nothing until the single isEnabled value
     * arrives.
     */
    val state: StateFlow<PurchaseSharesState> = stateInWithTimeout(
        pushAllowedFlow.combine(
            flow {
                emit(notificationsRepository.isEnabled())
            },
            ::composeState
        ),
        composeState(false, false)
    )

    val closeEvents = MutableLiveData<Event<Unit>>()
    val shareEvents = MutableLiveData<Event<Boolean>>()

    /**
     * The notification toggle shows only when notifications are enabled and the purchase leaves
     * some shares unsold; for example, buying 5 of 5 unsold shares hides it.
     */
    private fun composeState(isPushAllowed: Boolean, isNotificationFeatureAllowed: Boolean) =
        PurchaseSharesState(
            name = payload.name,
            size = payload.size,
            type = payload.type,
            newShares = payload.newShares,
            userPurchasedShares = payload.userPurchasedShares,
            pricePerShare = payload.pricePerShare,
            isPushAllowed = isPushAllowed,
            isPushNotificationVisible = payload.newShares != payload.unsoldShares && isNotificationFeatureAllowed
        )

    fun close() {
        closeEvents.setValue(Event(Unit))
    }

    fun share() {
        shareEvents.setValue(Event(pushAllowedFlow.value))
    }

    fun setPushAllowed(isPushAllowed: Boolean) {
        pushAllowedFlow.value = isPushAllowed
    }
}
