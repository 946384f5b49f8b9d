/*
 * Drives the subscriptions screen. loadSubscriptions fetches subscriptions, posts an empty,
 * content or error state and keeps the unfiltered result. applyFilters narrows that result by game
 * tag and rebuilds the shown list under active and closed headers. User actions reach the view as
 * one-shot Event LiveData, and repository work runs in viewModelScope.
 */
package app.subscriptions3

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bets.model.asTag
import app.common.event.Event
import app.di7.launchSafely
import androidx.navigation.NavDeepLinkRequest
import app.analytics.events.SubscriptionTrackedData
import app.subscription.EmptySubscriptionItem
import app.ticket.model2.TicketAndFlow
import app.lottery.util2.buildDeeplink
import app.state.ContentState
import app.state.EmptyState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.melbeto.add.model.AddTicketPayload
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import dates.FilterDefaults
import java.math.BigDecimal
import kotlinx.coroutines.Job
import subscription2.SubscriptionService
import subscription2.TicketActions

class SubscriptionsViewModel(
    private val repository: SubscriptionService,
) : ViewModel(), LifecycleScreen, TicketActions {

    /**
     * Latest filter job, kept so the next applyFilters call can cancel it.
     */
    private var currentJob: Job? = null
    val dataSource = ScreenStateViewModel(LoadingState)

    override val errorVisible = dataSource.isError
    override val errorState: LiveData<Throwable?> = dataSource.error
    /**
     * Unfiltered result of the last load; applyFilters always filters from here, so widening the
     * filter brings items back.
     */
    private var tickets = emptyList<RankedItem>()
    val ticketsLive = MutableLiveData<List<RankedItem>>()
    val subscriptionEvents = MutableLiveData<Event<Unit>>()
    val filterEvents = MutableLiveData<Event<FilterTicketsPayload>>()
    val addTicketEvents = MutableLiveData<Event<AddTicketPayload>>()
    val webLinkEvents = MutableLiveData<Event<NavDeepLinkRequest>>()
    val addAllEvents = MutableLiveData<Event<AddTicketPayload>>()
    val restoreTicketEvents = MutableLiveData<Event<Unit>>()
    val updateItemEvents = MutableLiveData<Event<Int>>()

    override val navigationEvents = MutableLiveData<Event<TicketAndFlow>>()
    override val actionEvents = MutableLiveData<Event<SubscriptionTrackedData>>()
    private val defaultTags = FilterDefaults.defaultFilters()
    private val defaultFilters = FilterDefaults.defaultFilters()
    /**
     * Starts equal to the defaults, so the first load shows the raw list without headers.
     */
    private var selectedFilters = defaultFilters

    override fun onRetry() {
        loadSubscriptions()
    }

    // True when no subscription is left to show because of the selected filters
    val filteredTickets = ticketsLive.map {
        shouldShowEmptyFilters(it)
    }
    val visibilityMerger = VisibilityMerger(dataSource.isReady, dataSource.isError, filteredTickets)


    private fun setTickets(tickets: List<RankedItem>) {
        this.tickets = tickets
    }

    /**
     * Header and placeholder rows are ignored, so a rebuilt list with no subscriptions counts as
     * empty; with default filters the result is false even then.
     */
    private fun shouldShowEmptyFilters(tickets: List<RankedItem>): Boolean {
        return if (tickets.any { it is ActiveSubscription || it is ClosedSubscription }) {
            false
        } else {
            selectedFilters != defaultFilters
        }
    }


    /**
     * subscriptionEvents fires only after processSubscriptionResponse returns for the item's
     * response.
     */
    private fun cancelSubscription(
        subscriptionStateProvider: SubscriptionStateProvider,
    ) {
        viewModelScope.launchSafely {
            repository.processSubscriptionResponse(subscriptionStateProvider.subscriptionResponse)

            subscriptionEvents.value = Event(Unit)
        }

    }

    fun loadSubscriptions() {
        viewModelScope.launchSafely(onError = {
            dataSource.postState(ErrorState(it))
        }) {
            val subscriptions = repository.loadFilteredBoards()

            val state = when {
                subscriptions.isEmpty() -> EmptyState
                else -> ContentState
            }
            dataSource.postState(state)
            // Must happen before applyFilters, which reads tickets rather than the local list.
            setTickets(subscriptions)
            // A non-default selection is re-applied to the new data; with defaults the list is
            // shown ungrouped, as loaded.
            if (selectedFilters != defaultFilters) {
                applyFilters(FilterTicketsPayload(defaultFilters, selectedFilters))
            } else {
                ticketsLive.value = subscriptions
            }
        }
    }


    fun openLotteryLink(selectedLottery: LotteryTag) {
        viewModelScope.launchSafely {
            val lotteryImage = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse(selectedLottery.buildDeeplink()))
                .build()
            webLinkEvents.value = Event(lotteryImage)
        }
    }

    fun onAddTicketClicked() {
        addTicketEvents.value = Event(AddTicketPayload(defaultTags))
    }

    /**
     * position must index an ActiveSubscription in ticketsLive, otherwise the index access or the
     * cast throws inside the coroutine; the row is replaced by a copy with the warning hint
     * cleared, then updateItemEvents names the row to refresh.
     */
    fun deactivateSubscription(position: Int) {
        viewModelScope.launchSafely {
            val mutableList = ticketsLive.value.orEmpty().toMutableList()
            val item = mutableList[position]
            mutableList.remove(item)
            val copy = (item as ActiveSubscription).copy(withWarningHint = false)
            mutableList.add(position, copy)
            ticketsLive.value = mutableList

            repository.showSubscriptionWarning()
            updateItemEvents.value = Event(position)
        }
    }

    fun onItemClick(item: RankedItem) {
        if (item is SubscriptionStateProvider) {
            cancelSubscription(item)
        }
    }

    /**
     * Example: with default tags A and B and selection {A}, tickets tagged A (active), B (active)
     * and A (closed) become ACTIVE header, the A active item, CLOSED header, the A closed item.
     */
    fun applyFilters(payload: FilterTicketsPayload) {
        val selectedFilterIds = payload.selectedFilters

        selectedFilters = selectedFilterIds.intersect(defaultFilters)

        // Non-provider items pass here but filterIsInstance below drops them, so old headers and
        // placeholders never carry over into the rebuilt list.
        val filtered = tickets.filter {
            if (it is SubscriptionStateProvider) {
                selectedFilters.contains(it.subscriptionResponse.template.gameName.asTag())
            } else {
                true
            }
        }

        // Cancelling a pending earlier job keeps a stale filter result from overwriting a newer
        // one.
        currentJob?.cancel()
        currentJob = viewModelScope.launchSafely {
            // Active subscriptions first, then closed ones, each section under its own header
            ticketsLive.value = buildList<RankedItem> {
                add(MySubscriptionHeader(MySubscriptionHeader.SubscriptionState.ACTIVE))
                val (activeItems, nonActiveItems) = filtered.filterIsInstance<SubscriptionStateProvider>()
                    .partition { it is ActiveSubscription }

                addAll(activeItems)
                // An empty section gets a placeholder row; e.g. two active and no closed items
                // give five rows.
                if (activeItems.isEmpty()) {
                    add(EmptySubscriptionItem(activeSubscription = true))
                }

                add(
                    MySubscriptionHeader(
                        MySubscriptionHeader.SubscriptionState.CLOSED
                    )
                )
                addAll(nonActiveItems)
                if (nonActiveItems.isEmpty()) {
                    add(EmptySubscriptionItem(activeSubscription = false))
                }
            }

        }
    }

    /**
     * Sends the default set and the current selection so the filter screen can show both.
     */
    fun onFilterClicked() {
        filterEvents.value = Event(FilterTicketsPayload(defaultFilters, selectedFilters))
    }

    fun onAddAllClicked() {
        addAllEvents.value = Event(AddTicketPayload(FilterDefaults.defaultFilters()))
    }

    /**
     * Steps run in order: the response is processed, a ticket is initialized, the action is
     * reported with the template price as a BigDecimal and the tag restore, and that same ticket
     * then opens the copy flow.
     */
    fun restoreSubscription(subscription: SubscriptionStateProvider) {
        viewModelScope.launchSafely {
            repository.processSubscriptionResponse(subscription.subscriptionResponse)
            val ticket = repository.initializeTicket()
            postTicketAction(
                ticket,
                BigDecimal.valueOf(subscription.subscriptionResponse.template.price.toLong()),
                "restore"
            )
            openCopyFlow(ticket)
        }
    }

}
