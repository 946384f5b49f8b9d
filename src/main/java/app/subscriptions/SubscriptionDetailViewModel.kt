/*
 * Drives the subscription detail screen. It collects the repository's ticket stream and stores
 * each emitted SubscriptionDetail, and LiveData maps derive the list items, screen flags and
 * button enablement from it. Loading, content and error state live in stateStore; onRetry starts
 * collecting again. User actions run repository calls in viewModelScope and report their outcomes
 * as Event values the view observes. Cancel and reactivate also toggle liveData as a busy flag.
 */
package app.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.board.items.ListItem
import app.board.items.SubscriptionDrawDateItem
import app.board.items.SubscriptionNameItem
import app.board.items.VisibilityMediator
import app.analytics.events.SubscriptionTrackedData
import app.common.event.Event
import app.di7.FlowUtils.launchSafely
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.model2.TicketAndFlow
import app.ticket.model2.toDraw
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.FlowType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import solbevio.api.BadWordException
import subscription2.SubscriptionService
import subscription2.TicketActions

class SubscriptionDetailViewModel(
    private val repository: SubscriptionService
) : ViewModel(), LifecycleScreen, LiveDataProvider, TicketActions {

    /**
     * Starts in LoadingState. observeTicket sets ContentState on every emission and ErrorState on
     * failure, and isReady gates the renew and cancel buttons below.
     */
    val stateStore = ScreenStateViewModel(LoadingState)
    override val errorVisible: LiveData<Boolean> = stateStore.isError
    override val errorState: LiveData<Throwable?> = stateStore.error
    /**
     * Busy flag: set to true while a cancel or reactivate call runs, and reset to false on both
     * success and error.
     */
    override val liveData = MutableLiveData(false)

    private val subscriptionDetail = MutableLiveData<SubscriptionDetail>()

    /**
     * distinctUntilChanged compares the data class with equals, so an emission with the same
     * closed, tag and locked values does not notify the flags derived below.
     */
    val screenView = subscriptionDetail.map { toScreenView(it) }.distinctUntilChanged()

    private val closedState = screenView.map { it.isClosed }
    /**
     * Renewable only when closed and not locked; for example, isClosed true with isLocked true
     * gives false.
     */
    private val isRenewable = screenView.map { it.isClosed && !it.isLocked }

    val items: LiveData<List<ListItem>> = subscriptionDetail.map { it.items }
    private val isOpen = closedState.map { !it }
    val isNotClosed = closedState.map { !it }
    /**
     * Both buttons depend on stateStore.isReady. Renew pairs it with isRenewable and cancel pairs
     * it with isOpen.
     */
    val renewEnabled: LiveData<Boolean> = VisibilityMediator(stateStore.isReady, isRenewable)
    val cancelEnabled: LiveData<Boolean> = VisibilityMediator(stateStore.isReady, isOpen)
    val progressVisible = MutableLiveData(false)
    val subscriptionId = subscriptionDetail.map { it.id }
    /**
     * One-shot signals for the view, assigned through value, which LiveData accepts only on the
     * main thread that viewModelScope uses.
     */
    val cancelDoneEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<Throwable>>()
    val successEvent = MutableLiveData<Event<Unit>>()
    val cancelErrorEvent = MutableLiveData<Event<Throwable>>()
    val connectionLostEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val showMessageEvent = MutableLiveData<Event<String>>()

    val dismissEvent = MutableLiveData<Event<Unit>>()
    val confirmEvent = MutableLiveData<Event<Unit>>()
    override val actionEvents = MutableLiveData<Event<SubscriptionTrackedData>>()
    override val navigationEvents = MutableLiveData<Event<TicketAndFlow>>()

    /**
     * Assigned on every emission in observeTicket and read in onItemSelected, so a draw-date tap
     * needs at least one emission first.
     */
    private lateinit var ticketFlow: TicketFlow
    val startFlowEvent = MutableLiveData<Event<TicketFlow>>()

    init {
        // Collection starts as soon as the view model is constructed.
        observeTicket()
    }

    private fun observeTicket() {
        launchSafely(viewModelScope,
            block = {
                repository.observeTickets().collect {
                    // This runs on every emission, not only the first, so a successful retry
                    // replaces an earlier ErrorState.
                    stateStore.setState(ContentState)
                    subscriptionDetail.value = it
                    // With no ticket the flow falls back to LotteryTag.UNKNOWN, and it always
                    // starts at DrawStep as a SUBSCRIPTION flow.
                    ticketFlow = TicketFlow(it.ticket?.lotteryTag ?: LotteryTag.UNKNOWN, step = DrawStep, flowType = FlowType.SUBSCRIPTION)
                }
            },
            onError = {
                stateStore.setState(ErrorState(it))
            }
        )
    }

    /**
     * Does nothing when no detail has been emitted yet or when cancelConfirmed is false.
     */
    fun confirmCancel(cancelConfirmed: Boolean) {
        subscriptionDetail.value?.run {
            if (id != null && cancelConfirmed) {
                // logAction and successEvent follow only a returned updateTicket, so a failed
                // cancel is not logged and posts cancelErrorEvent instead.
                launchSafely(viewModelScope,
                    block = {
                        liveData.value = true
                        repository.updateTicket(id)
                        logAction("cancel")
                        liveData.value = false
                        successEvent.value = Event(Unit)
                    },
                    onError = {
                        liveData.value = false
                        cancelErrorEvent.value = Event(it)
                    }
                )
            }
        }
    }

    /**
     * Row types other than these two are ignored.
     */
    fun onItemSelected(item: ListItem) {
        when (item) {
            is SubscriptionNameItem -> {
                if (item.changeEnabled) {
                    // Sends the row's current name through showMessageEvent.
                    showMessageEvent.value = Event(item.name)
                }
            }
            is SubscriptionDrawDateItem -> {
                // Only an END date row with changeEnabled opens the draw step of ticketFlow; other
                // types and disabled rows do nothing.
                if (item.type == SubscriptionDrawDateItem.DrawDateType.END && item.changeEnabled) {
                    startFlowEvent.value = Event(ticketFlow.toDraw())
                }
            }
        }
    }

    /**
     * Passes only the new name to the repository and does not toggle the busy flag.
     */
    fun renameTicket(name: String) {
        launchSafely(viewModelScope,
            block = {
                repository.renameSubscription(name)
            }
        )
    }

    /**
     * Creates a ticket through the repository, logs "restore" against the current detail, and
     * opens the copy flow with the new ticket.
     */
    fun restoreTicket() {
        launchSafely(viewModelScope,
            block = {
                val ticket = repository.initializeTicket()
                logAction("restore")
                openCopyFlow(ticket)
            }
        )
    }

    /**
     * Starts another collection of the ticket stream.
     */
    override fun onRetry() {
        observeTicket()
    }

    /**
     * A successful reactivation posts cancelDoneEvent.
     */
    fun reactivateSubscription() {
        launchSafely(viewModelScope,
            block = {
                liveData.value = true
                repository.updateSubscription()
                liveData.value = false
                cancelDoneEvent.value = Event(Unit)
            },
            onError = {
                liveData.value = false
                if (it is BadWordException) {
                    // A BadWordException is reported as a lost connection; any other error goes to
                    // errorEvent.
                    connectionLostEvent.value = Event(Unit)
                } else {
                    errorEvent.value = Event(it)
                }
            }
        )
    }

    fun requestRefresh() {
        // Only signals the view; no repository call is made here.
        refreshEvent.value = Event(Unit)
    }

    companion object {

        private fun toScreenView(detail: SubscriptionDetail): SubscriptionDetailScreenView {
            // Closed only when a ticket exists and is not an active subscription; with no ticket
            // the view is open, the tag is UNKNOWN and the view is unlocked.
            val isClosed = (detail.ticket != null) && !detail.ticket.isActiveSubscription
            val lotteryTag = detail.ticket?.lotteryTag ?: LotteryTag.UNKNOWN
            val isLocked = detail.ticket?.isLocked ?: false
            return SubscriptionDetailScreenView(
                isClosed = isClosed,
                lotteryTag = lotteryTag,
                isLocked = isLocked
            )
        }
    }

    /**
     * Log action represented by a parameter.
     */
    private fun logAction(action: String) {
        // Nothing is logged before the first detail arrives.
        val detail = subscriptionDetail.value ?: return
        // The ticket may be null here and is passed on as is, together with the price.
        postTicketAction(detail.ticket, detail.price, action)
    }

    /**
     * Sends reload event.
     */
    fun requestReload() {
        // Like requestRefresh, this only posts an event and leaves the repository alone.
        reloadEvent.value = Event(Unit)
    }

}
