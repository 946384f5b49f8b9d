/*
 * Backs a screen that lists a user's saved bets, either as the favourites detail or as another
 * summary chosen by the navigation arguments. `start()` runs the first load once and then
 * subscribes to the category event bus, so later favourite-category events reload the list. Each
 * load asks the repository for bets matching the active lottery filters and adds a header, footer
 * or nothing around them. It then reports the outcome twice: the items go through `ticketsEvents`,
 * and the screen state goes into `stateStore`. Navigation, filter and empty outcomes go out as
 * one-shot `Event` values, and SSO failures unmap the user.
 */
package app.tickets

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import product.TicketCategory
import app.common.event.Event
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.ticket.board.BoardType
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import app.betting.error.isSsoError
import events.CategoryEventBus
import app.favourites3.FavouriteBetService
import dates.FilterDefaults
import app.bet.category.R6Board
import bet.items.BetItem
import bet.items.BetItemBase
import bet.items.FooterItem
import bet.items.HeaderItem
import kotlinx.coroutines.flow.collectLatest
import app.bets.model.ProductPage
import app.bets.model.flattenGames
import app.parcel.ParcelableStateHolder
import app.di7.launchSafely
import app.state.ContentState
import app.state.EmptyState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.model2.TicketAndFlow
import app.ids.UserSyncRepository
import java.util.concurrent.atomic.AtomicBoolean

class TicketListViewModel(
    private val repository: FavouriteBetService,
    private val userRepository: UserSyncRepository,
    private val refreshController: CategoryEventBus,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleScreen, ParcelableStateHolder {

    /* Events */

    val ticketsEvents = MutableLiveData<List<BetItemBase>>()
    /**
     * Carries the flow, ticket and group the detail screen needs, built in `openTicketDetail`.
     */
    val detailEvents = MutableLiveData<Event<TicketAndFlow>>()
    val refreshEvents = MutableLiveData<Event<Unit>>()
    val emptyEvents = MutableLiveData<Event<Unit>>()
    val favouriteEmptyEvents = MutableLiveData<Event<Unit>>()
    val errorEvents = MutableLiveData<Event<Unit>>()
    val filterEvents = MutableLiveData<Event<FilterTicketsPayload>>()

    /* Data */

    /**
     * Arguments
     */
    private val args = FavouriteBetsListFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Drives the branches that differ by mode: the header filter, the footer row, which empty
     * event fires and whether `canFilter` can be true.
     */
    private val favouriteMode: Boolean = args.targetSummary == SummaryType.FAVOURITE_DETAIL

    /**
     * State
     */
    private var restoredState: Parcelable? = null
    /**
     * Receives `LoadingState`, `ContentState`, `EmptyState` or `ErrorState` from each load and
     * exposes the error flags that `LifecycleScreen` needs.
     */
    val stateStore = ScreenStateViewModel(LoadingState)

    /**
     * Filters
     */
    val canFilter = stateStore.isEmpty.map { isFavouriteFilterEnabled(it) }
    private val summaryType = args.targetSummary
    private val defaultFilters = FilterDefaults.defaultFilters()
    /**
     * Starts as the defaults, or as a single preset tag. `applyFilters` replaces it, and the next
     * `loadTickets` reads it.
     */
    private var activeFilters = defaultFilters

    /**
     * Guards `start()` so that repeated calls never stack extra loads or extra bus subscriptions.
     */
    private val initialized = AtomicBoolean(false)

    /* Logic */

    init {
        // A known tag replaces the defaults with a one-element set. Unlike `applyFilters`, it is
        // not intersected with the defaults.
        val lotteryTag = args.lotteryTag.takeIf { it != LotteryTag.UNKNOWN }
        if (lotteryTag != null) {
            activeFilters = setOf(lotteryTag)
        }
        viewModelScope.launchSafely {
            // Each emission of logged-out outside favourite mode emits a new empty event.
            // Logged-in values and favourite mode do nothing here.
            userRepository.observeLoggedIn().collectLatest { loggedIn ->
                if (!loggedIn && !favouriteMode)
                    emptyEvents.value = Event(Unit)
            }
        }
    }

    /**
     * Feeds `canFilter` with the `stateStore.isEmpty` value, so filtering is offered only in
     * favourite mode while that flag is true.
     */
    private fun isFavouriteFilterEnabled(loading: Boolean) = favouriteMode && loading

    /**
     * True when every default tag is still active. For example, with defaults {A, B}, an active
     * set of {A} gives false.
     */
    private fun hasDefaultFilters() = activeFilters.containsAll(defaultFilters)

    /**
     * Reads only the first board, so a ticket without boards makes `first()` throw.
     */
    private fun BetItem.getBoardType(): BoardType =
        when (val board = this.ticket.boards.first()) {
            is R6Board -> board.getGames()
            else       -> board.boardType
        }

    private fun loadTickets() {
        viewModelScope.launchSafely(onError = ::handleError) {
            // Posting loading first means a retry or a filter change clears any earlier error or
            // empty state.
            stateStore.postState(LoadingState)
            val gameTypes = activeFilters.flattenGames()
            val tickets = repository.loadFavouriteBets(gameTypes).let {
                when {
                    // Header followed by the tickets when any were found
                    // Nothing outside favourite mode
                    // Footer in favourite mode when the filters narrow the defaults, otherwise nothing
                    it.isNotEmpty() -> buildPlaceholders() + it
                    !favouriteMode  -> emptyList()
                    !hasDefaultFilters() -> listOf(FooterItem)
                    else            -> it
                }
            }
            handleTickets(tickets)
        }
    }

    private fun buildPlaceholders(): List<BetItemBase> {
        // Outside favourite mode the header hides its filter control, which matches `canFilter`
        // never being true there.
        return listOf(HeaderItem(hideFilter = favouriteMode.not()))
    }

    private fun handleError(throwable: Throwable) {
        viewModelScope.launchSafely {
            when {
                // On this branch the state store is not updated, so it keeps the `LoadingState`
                // posted at the start of the load. The mode-specific empty event fires before the
                // error event.
                throwable.isSsoError() -> {
                    userRepository.unmapUser()
                    if (favouriteMode) favouriteEmptyEvents.value = Event(Unit) else emptyEvents.value = Event(Unit)
                    errorEvents.value = Event(Unit)
                }
                else                   -> stateStore.postState(ErrorState(throwable))
            }
        }
    }

    private fun handleTickets(tickets: List<BetItemBase>) {
        when {
            // The previous `ticketsEvents` list is left as it was; only the state changes.
            tickets.isEmpty() -> stateStore.postState(EmptyState)
            else              -> {
                // The items are set before `ContentState`, so observers of the content state find
                // the new list already in place.
                ticketsEvents.value = tickets
                stateStore.postState(ContentState)
            }
        }
    }

    private fun loadFavourites() {
        viewModelScope.launchSafely {
            // `loadTickets` launches its own coroutine and returns at once. Because of that,
            // `collectLatest` does not cancel a load that is still running when the next event
            // arrives.
            refreshController.filterByCategory(TicketCategory.FAVOURITE).collectLatest {
                loadTickets()
            }
        }
    }

    override fun onRetry() {
        loadTickets()
    }

    override val errorVisible: LiveData<Boolean>
        get() = stateStore.isError

    override val errorState: LiveData<Throwable?>
        get() = stateStore.error

    override fun restoreState(state: Parcelable?) {
        restoredState = state
    }

    /**
     * Returns whatever `restoreState` last stored, or null if it has not been called.
     */
    override fun saveState(): Parcelable? {
        return restoredState
    }

    /* API */

    fun start() {
        if (initialized.compareAndSet(false, true)) {
            loadTickets()
            loadFavourites()
        }
    }

    fun openFilters() {
        // Sends both sets so the filter screen can show every allowed tag together with the
        // current selection.
        filterEvents.value = Event(
            FilterTicketsPayload(
                defaultFilters,
                activeFilters
            )
        )
    }

    fun openTicketDetail(item: BetItemBase) {
        // Header and footer rows are ignored, because only `BetItem` rows have a ticket to open.
        if (item !is BetItem) return
        val flow = TicketFlow(
            item.ticket.lotteryTag,
            SummaryStep(summaryType),
            item.getBoardType()
        )
        // Set the page id only for favourites
        val productPage = if (summaryType == SummaryType.FAVOURITE_DETAIL) {
            ProductPage.MAIN_MY_NUMBERS_DETAIL.rawValue
        } else {
            null
        }

        detailEvents.value = Event(
            TicketAndFlow(
                flow = flow,
                ticket = item.ticket,
                groupName = item.group.name,
                trackableBettingFlow = productPage
            )
        )
    }

    fun applyFilters(filters: Set<LotteryTag>) {
        // Allow only provided default filters
        activeFilters = filters.intersect(defaultFilters)
        loadTickets()
    }

    fun requestRefresh() {
        // Only notifies observers; it does not reload anything itself.
        refreshEvents.value = Event(Unit)
    }
}
