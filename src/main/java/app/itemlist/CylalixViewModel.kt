package app.itemlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.integration.model.UserEntity
import app.model.draw.BetStatus
import app.money.SyndicateItem
import app.resources3.SyndicateRepository
import app.state.ContentState
import app.state.EmptyState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.user.data.TicketRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.cylalix.model.FilterType
import dates.FilterDefaults
import events.CategoryEventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import product.TicketCategory
import ticket.items.ClosedItem
import ticket.items.CountdownItem
import ticket.items.EmptyItem
import ticket.items.ErrorItem
import ticket.items.ItemModel
import ticket.items.NextPageItem
import ticket.items.SyndicateCardItem

/**
 * Keeps the item list for the CYLALIX category. Changes to rulesState start page fetches that fill
 * ticketsState, which is combined with nextPageState and statusState into filteredItems. A change
 * of user token or a category refresh event restarts loading from the first page.
 */
class CylalixViewModel(private val cylalixRepository: SyndicateRepository, private val refreshController: CategoryEventBus,private val userDao: TicketRepository) : ViewModel(), LifecycleScreen {

    /**
     * Holds the rulesState collector; resetState cancels it and observeRules replaces it.
     */
    private var loadJob: Job? = null

    /**
     * Only the most recently launched fetch is kept here, so cancel reaches that fetch alone.
     */
    private var fetchJob: Job? = null

    private val filteredItems = MutableLiveData<List<ItemModel>>()

    private val itemClicks = MutableLiveData<Event<String>>()

    private val filterRequests = MutableLiveData<Event<FilterTicketsPayload>>()

    private val backEvents = MutableLiveData<Event<Unit>>()

    private val errorEvents = MutableLiveData<Event<Unit>>()

    /**
     * Starts as a single EmptyItem, which the combined list filters out.
     */
    private val ticketsState = MutableStateFlow<List<ItemModel>>(listOf(EmptyItem))
    private val nextPageState = MutableStateFlow<ItemModel>(EmptyItem)
    private val statusState = MutableStateFlow<ItemModel>(EmptyItem)

    private val rulesState = MutableStateFlow(DataSetRules())

    private val resultChannel = ScreenStateViewModel(LoadingState)

    private val defaultFilters = FilterDefaults.defaultFilters()

    /**
     * Always a subset of defaultFilters once applyFilters has run, and it is sent back to the
     * filter screen.
     */
    private var currentFilters = defaultFilters

    /**
     * rulesState is a StateFlow, so the collector started by observeRules gets the current rules
     * at once and the first fetch begins during construction.
     */
    init {
        observeUserFilters()
        observeCombinedItems()
        observeRules()
        observeTickets()
        observeRefreshRequests()
    }

    private fun observeRules() {

        loadJob = viewModelScope.launchSafely {

            rulesState.collectLatest {
                fetchCylalix(it)
            }
        }
    }

    private fun observeTickets() {

        viewModelScope.launchSafely {
            ticketsState.collectLatest {
                // The header status row is hidden only when the tickets hold CountdownItem; any
                // other list shows ErrorItem in that slot.
                statusState.value = if (it.contains(CountdownItem)) EmptyItem else ErrorItem
            }
        }
    }

    private fun observeCombinedItems() {

        viewModelScope.launchSafely {

            // Header items, then the tickets, then the paging item; placeholders are left out
            combine(
                ticketsState,
                nextPageState,
                statusState
            ) { tickets, loading, status ->

                (listOf(ClosedItem,status) + tickets + loading).filter { item -> item !is EmptyItem }

            }.collectLatest {
                filteredItems.value = it
            }
        }
    }

    private fun observeUserFilters() {
        viewModelScope.launchSafely {
            // After tokens a, a, b, only b calls resetState, because drop(1) skips the first
            // distinct value.
            userDao.getResultsFlow()
                .distinctUntilChanged()
                .distinctUntilChangedBy { extractName(it) }
                .drop(1)
                .collectLatest { resetState() }
        }
    }


    /**
     * A null user maps to a null token, so switching between no user and a user counts as a
     * change.
     */
    private fun extractName(user: UserEntity?): String? = user?.token

    // Restarts loading from the first page
    private fun resetState() {

        // Both jobs are cancelled first so the old collector and an in-flight fetch stop before
        // loading restarts.
        loadJob?.cancel()
        fetchJob?.cancel()

        filteredItems.value = emptyList()
        // The new collector receives the current rules on subscription. Setting pageNumber to 1
        // emits again only if the value differs, so an equal value is not fetched twice.
        observeRules()
        rulesState.value = rulesState.value.copy(pageNumber = 1)
    }

    private fun observeRefreshRequests() {

        viewModelScope.launchSafely {
            refreshController.filterByCategory(TicketCategory.CYLALIX).collectLatest {
                resetState()
            }
        }
    }

    private fun fetchCylalix(rules: DataSetRules) {

        // When withoutRules() is true the whole screen shows loading; otherwise only the paging
        // row switches to NextPageItem(true).
        if (rules.withoutRules()) {
            resultChannel.postState(LoadingState)
        } else {
            nextPageState.value = NextPageItem(true)
        }

        fetchJob = viewModelScope.launchSafely(onError = {
            // A fetch cancelled by resetState shows no error.
            if (it is CancellationException) return@launchSafely

            val state = if (rules.withoutRules()) {
                ErrorState(it)
            } else {
                nextPageState.value = NextPageItem()
                errorEvents.value = Event(Unit)
                ContentState
            }
            resultChannel.postState(state)
        }) {

            // Only ACTIVE bets are requested.
            val page = cylalixRepository.getCylalixPage(
                rules,
                listOf(BetStatus.ACTIVE)
            )

            // On the last page the paging row becomes EmptyItem and is filtered out.
            val nextItem = if (page.lastPage) {
                EmptyItem
            } else {
                NextPageItem()
            }

            val loadedItems = page.items.map { SyndicateCardItem(it) }
            // When loadFirstPage() is false, the page is appended to the current tickets: with [A,
            // B] loaded and a page of [C], the list becomes [A, B, C]. Otherwise the tickets are
            // replaced.
            val items =
                (if (!rules.loadFirstPage()) ticketsState.value else null).orEmpty() + loadedItems

            val state = if (items.isEmpty()) {
                // An empty result shows EmptyState when withoutRules() is true. Otherwise it shows
                // CountdownItem, and observeTickets then hides the status row.
                if (rules.withoutRules()) {
                    ticketsState.value = listOf(EmptyItem)
                    EmptyState
                } else {
                    ticketsState.value = listOf(CountdownItem)
                    ContentState
                }
            } else {
                ticketsState.value = items
                ContentState
            }

            resultChannel.postState(state)
            nextPageState.value = nextItem

        }
    }

    /**
     * Refetches with the unchanged current rules.
     */
    override fun onRetry() {
        fetchCylalix(rulesState.value)
    }

    override val errorVisible: LiveData<*> get() = resultChannel.isError

    override val errorState: LiveData<*> get() = resultChannel.error

    fun getFilteredItems(): LiveData<List<ItemModel>> = filteredItems

    fun getFilterRequests(): LiveData<Event<FilterTicketsPayload>> = filterRequests

    fun getItemClicks(): LiveData<Event<String>> = itemClicks

    fun getBackEvents(): LiveData<Event<Unit>> = backEvents

    fun getErrorEvents(): LiveData<Event<Unit>> = errorEvents

    fun getResultChannel(): ScreenStateViewModel = resultChannel

    fun onBackPressed() {
        backEvents.value = Event(Unit)
    }

    fun onDismiss() {
        backEvents.value = Event(Unit)
    }

    fun onItemClick(item: ItemModel) {
        // Clicks on any other item type emit nothing.
        if (item is SyndicateItem) {
            itemClicks.value = Event(item.wagerId)
        }
    }

    fun applyFilters(newFilters: Set<LotteryTag>) {
        // The intersect drops tags outside the defaults: with defaults {X, Y}, the input {Y, Z}
        // leaves {Y}. The new rules use default paging, and the collector fetches them.
        currentFilters = newFilters.intersect(defaultFilters)
        rulesState.value =
            DataSetRules(currentFilters.map { FilterType.LotteryTagFilter(it) })
    }

    fun loadNextPage() {
        val rules = rulesState.value
        // Raising the page from 2 to 3, for example, makes the rules collector fetch page 3.
        rulesState.value = rules.copy(pageNumber = rules.pageNumber + 1)
    }

    fun openFilterScreen() {
        // Sends the full default set together with the current selection.
        filterRequests.value = Event(
            FilterTicketsPayload(
                defaultFilters,
                currentFilters
            )
        )
    }
}
