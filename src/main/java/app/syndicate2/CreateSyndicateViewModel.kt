/*
 * Loads one syndicate price summary, combines it with a push-permission flag and a notification
 * feature flag into a CreateSyndicateState, and publishes the result in createStateFlow.
 * Construction triggers loadOverview. Each load fetches the summary and tracks a checkout event.
 * It then rebuilds the state whenever setPushAllowed changes the flag. The UI reacts to one-shot
 * Event wrappers in three LiveData fields for dismissal, push state and errors.
 */
package app.syndicate2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.defaults.toDecimal
import app.di7.launchSafely
import app.screen.ScreenRoute
import app.errors2.TicketItemProvider
import app.tracking4.DefaultTracker
import syndicate2.SyndicateWithPrice
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import syndicate.flow.SyndicateFlow
import syndicate.notify.SyndicateNotifier

class CreateSyndicateViewModel(
    private val overviewRepository: SyndicateFlow,
    private val notificationsRepository: SyndicateNotifier,
    private val tracker: DefaultTracker
) : ViewModel() {
    /**
     * Only one load runs at a time, because loadOverview cancels this job before replacing it.
     */
    private var loadJob: Job? = null
    val dismissEvents = MutableLiveData<Event<Unit>>()
    val pushStateEvents = MutableLiveData<Event<Boolean>>()
    val errorEvents = MutableLiveData<Event<Throwable>>()

    private val pushAllowedFlow = MutableStateFlow(false)
    /**
     * Stays null until all three combined flows have emitted at least once.
     */
    val createStateFlow = MutableStateFlow<CreateSyndicateState?>(null)

    init {
        loadOverview()
    }

    fun dismiss() {
        dismissEvents.value = Event(Unit)
    }

    fun refreshPushState() {
        // Replays the current flag as an event without reloading anything.
        pushStateEvents.value = Event(pushAllowedFlow.value)
    }

    fun setPushAllowed(isAllowed: Boolean) {
        pushAllowedFlow.value = isAllowed
    }

    private fun buildStateFlow() = flow {
        // Runs once per collection, so every loadOverview call fetches the summary again and sends
        // one more checkout tracking event.
        val ticketWithPrice = overviewRepository.calculateSyndicateSummary()
        trackCheckout(ticketWithPrice)
        this.emit(ticketWithPrice)
    }

    private fun createSyndicateState(
        ticketWithPrice: SyndicateWithPrice,
        isPushAllowed: Boolean,
        isNotificationFeatureAllowed: Boolean
    ): CreateSyndicateState {
        return CreateSyndicateState(
            ticketWithPrice.syndicate.name,
            ticketWithPrice.syndicate.type,
            ticketWithPrice.syndicate.size,
            ticketWithPrice.syndicate.ticket.lotteryTag,
            ticketWithPrice.price.toDecimal(),
            ticketWithPrice.syndicate.shares,
            ticketWithPrice.sharesPercentage,
            isPushAllowed,
            isNotificationFeatureAllowed
        )
    }

    private fun trackCheckout(ticketWithPrice: SyndicateWithPrice) {
        tracker.track(
            TicketItemProvider(
                "cylalixOpravduVsadit",
                ticketWithPrice.syndicate.ticket.lotteryTag,
                ScreenRoute.CHECKOUT,
                favorite = true
            )
        )
    }

    fun loadOverview() {
        loadJob?.cancel()
        loadJob = viewModelScope.launchSafely(onError = { throwable ->
            errorEvents.value = (Event(throwable))
        }) {
            // combine waits for a first value from each source, and after that only
            // pushAllowedFlow emits again. For example, setPushAllowed(true) yields a new state
            // with isChecked true and the same summary.
            combine(
                buildStateFlow(),
                pushAllowedFlow,
                flow { emit(notificationsRepository.isEnabled()) }
            ) { ticketWithPrice, isPushAllowed, isNotificationFeatureAllowed ->
                createSyndicateState(ticketWithPrice, isPushAllowed, isNotificationFeatureAllowed)
            }.collect {
                createStateFlow.value = it
            }
        }
    }
}
