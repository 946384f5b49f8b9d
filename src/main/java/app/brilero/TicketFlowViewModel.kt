/*
 * Drives an edit screen for a saved favourite ticket group. `observeTickets` collects the stored
 * ticket on the IO dispatcher, turns it into list rows through the composer, and moves the screen
 * state from loading to content or error. User actions each launch a coroutine through
 * `FlowUtils.launchSafely` that reads or writes the ticket, saves or deletes the favourite bet, or
 * fires one-shot `Event` LiveData for the view. `initialize` must run before any method that reads
 * `flow` or `groupName`. Save and delete share the `loading` flag, and session errors in them
 * unmap the user.
 */
package app.brilero

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bets3.BetField
import app.bets3.TicketItemComposer
import app.bets3.TicketUiConfiguration
import app.betting.error.isSsoError
import app.board.items.AddBoardItem
import app.board.items.BoardItem
import app.board.items.BoardR6AddSubGameItem
import app.board.items.BoardR6SubGameItem
import app.board.items.DrawsItem
import app.board.items.DurationItem
import app.board.items.FavouriteBetNameItem
import app.board.items.ListItem
import app.board.items.PriceBoosterItem
import app.common.event.Event
import app.data.source.TicketRepository
import app.di.lottery.withBoardStep
import app.di.lottery.withDrawStep
import app.di7.DispatcherSet
import app.di7.FlowUtils
import app.favourites3.FavouriteBetService
import app.ids.UserSyncRepository
import app.rules.RulesRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.model2.toMultiplier
import app.ticket.purchase.AddonTicketProcessor
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import events.CategoryEventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import product.TicketCategory

class TicketFlowViewModel(
    private val repository: FavouriteBetService,
    private val addonRepository: AddonTicketProcessor,
    private val composer: TicketItemComposer,
    private val userRepository: UserSyncRepository,
    private val refreshController: CategoryEventBus,
    private val ticketsRepository: TicketRepository,
    private val dispatchersProvider: DispatcherSet,
    private val rulesRepository: RulesRepository
) : ViewModel(), LifecycleScreen, LiveDataProvider {

    /**
     * Starts in LoadingState; observeTickets moves it to ContentState or ErrorState, and
     * errorVisible and errorState read from it.
     */
    val messages = ScreenStateViewModel(LoadingState)

    /**
     * Fired only after a session error has unmapped the user in handleError.
     */
    val completions = MutableLiveData<Event<Any>>()
    val detailState = MutableLiveData<List<ListItem>>()
    val deleteEvents = MutableLiveData<Event<Any>>()
    val errorEvents = MutableLiveData<Event<Any>>()
    val favouriteEvents = MutableLiveData<Event<Any>>()
    val saveErrors = MutableLiveData<Event<Throwable>>()
    val flowUpdates = MutableLiveData<Event<TicketFlow>>()
    val goBackEvents = MutableLiveData<Event<Any>>()
    val pageEvents = MutableLiveData<Event<String>>()
    val closeEvents = MutableLiveData<Event<Any>>()
    val flowEvents = MutableLiveData<Event<TicketFlow>>()

    /**
     * Set true while save or delete runs and reset on every exit path, including errors; exposed
     * through liveData.
     */
    private val loading = MutableLiveData(false)
    /**
     * This field order is passed to composer.compose for every ticket emission in observeTickets.
     */
    private val editableSteps = TicketUiConfiguration(
        listOf(
            BetField.BET_TITLE,
            BetField.FAVOURITE_BET_NAME,
            BetField.DURATION,
            BetField.DRAWS_TO_PLACE,
            BetField.PRICE_BOOSTER,
            BetField.PRICE,
            BetField.BOARDS_TITLE,
            BetField.BOARDS,
            BetField.ADD_BOARD,
            BetField.ADDON_EDIT
        )
    )

    /**
     * Kotlin throws UninitializedPropertyAccessException if onItemSelected or showSummary reads
     * this before initialize.
     */
    lateinit var flow: TicketFlow
    /**
     * Read only by saveGroup as the name for the saved favourite bet.
     */
    private lateinit var groupName: String

    fun initialize(ticketFlow: TicketFlow, groupName: String) {
        flow = ticketFlow
        this.groupName = groupName
    }

    fun setGroupFavourite(addToFavourite: Boolean) {
        FlowUtils.launchSafely(viewModelScope) {
            addonRepository.finishAddon(addToFavourite)
        }
    }

    fun renameTicketGroup(name: String) {
        FlowUtils.launchSafely(viewModelScope) {
            val ticket = ticketsRepository.loadTicket()
            val updated = ticket.copy(name = name)
            ticketsRepository.insertTicket(updated)
        }
    }

    /**
     * The ticket is stored with its name cleared, and only after that write finishes does the
     * summary step reach flowUpdates.
     */
    fun showSummary() {
        FlowUtils.launchSafely(viewModelScope) {
            val ticket = ticketsRepository.loadTicket().copy(name = null)
            ticketsRepository.insertTicket(ticket)
            flowUpdates.value = Event(flow.copy(step = SummaryStep()))
        }
    }

    fun deleteGroup(confirmed: Boolean) {
        FlowUtils.launchSafely(viewModelScope, onError = { throwable ->
            loading.postValue(false)
            handleError(throwable) { errorEvents.value = Event(throwable) }
        }) {
            // An unconfirmed delete returns before loading is touched, so no spinner is shown.
            if (!confirmed) return@launchSafely
            loading.postValue(true)
            val ticket = ticketsRepository.loadTicket()
            // A ticket without an id resets loading and returns without deleting or firing
            // deleteEvents.
            val ticketId = ticket.id ?: run {
                loading.postValue(false)
                return@launchSafely
            }
            repository.deleteFavouriteBet(ticketId.toLong())
            loading.postValue(false)
            // The FAVOURITE category is emitted on refreshController before deleteEvents fires.
            refreshController.emitCategory(TicketCategory.FAVOURITE)
            deleteEvents.value = Event(Unit)
        }
    }

    fun requestClose() {
        closeEvents.value = Event(Unit)
    }

    fun favouriteGroup() {
        FlowUtils.launchSafely(viewModelScope) {
            addonRepository.processAddonTicket()
        }
    }

    fun onItemSelected(item: ListItem) {
        // Maps a tapped row to the next flow. A BoardItem with index 2 gives withBoardStep(2),
        // AddBoardItem uses newBoardIndex, and both R6 item types always go to board step 0.
        // FavouriteBetNameItem posts its name to pageEvents and yields null.
        val nextFlow = when (item) {
            is FavouriteBetNameItem -> null.also { pageEvents.value = Event(item.name) }
            is BoardItem -> flow.withBoardStep(item.index)
            is AddBoardItem -> flow.withBoardStep(item.newBoardIndex)
            is DurationItem, is DrawsItem -> flow.withDrawStep()
            is PriceBoosterItem -> flow.toMultiplier()
            is BoardR6AddSubGameItem, is BoardR6SubGameItem -> flow.withBoardStep(0)
            else -> null
        }
        // A null result, from the name row or an unhandled item type, emits nothing on flowEvents.
        nextFlow?.let { flowEvents.value = Event(it) }
    }

    fun saveGroup() {
        FlowUtils.launchSafely(viewModelScope, onError = { throwable ->
            loading.postValue(false)
            handleError(throwable) {
                // When a save fails for a reason other than the session, rules are refreshed from
                // the server before saveErrors fires.
                loadRules()
                saveErrors.value = Event(throwable)
            }
        }) {
            loading.postValue(true)
            val ticket = ticketsRepository.loadTicket()
            repository.saveFavouriteBet(ticket, groupName)
            loading.postValue(false)
            refreshController.emitCategory(TicketCategory.FAVOURITE)
            favouriteEvents.value = Event(Unit)
        }
    }

    // Session errors clear the user data; any other error runs the given action.
    private fun handleError(throwable: Throwable, action: () -> Unit) {
        // A session error skips the caller's action. The user is unmapped and completions fires
        // only after unmapUser returns.
        if (throwable.isSsoError()) {
            FlowUtils.launchSafely(viewModelScope) {
                userRepository.unmapUser()
                completions.value = Event(Unit)
            }
        } else {
            action()
        }
    }

    private fun loadRules() {
        FlowUtils.launchSafely(viewModelScope) {
            rulesRepository.updateRulesFromServer()
        }
    }

    fun observeTickets() {
        FlowUtils.launchSafely(
            viewModelScope,
            onError = { throwable -> messages.setState(ErrorState(throwable)) }
        ) {
            // The collection runs on the IO dispatcher, so LiveData and screen state are updated
            // with postValue and postState.
            withContext(dispatchersProvider.io) {
                messages.postState(LoadingState)
                // Each emitted ticket rebuilds the whole row list and drops null rows, then marks
                // the screen as content. collectLatest cancels an unfinished block when a newer
                // ticket arrives.
                ticketsRepository.observeTicket().collectLatest { ticket ->
                    detailState.postValue(composer.compose(ticket, editableSteps).filterNotNull())
                    messages.postState(ContentState)
                }
            }
        }
    }

    /**
     * Retrying calls observeTickets again, which first posts LoadingState.
     */
    override fun onRetry() {
                observeTickets()
            }

    override val errorVisible
        get() = messages.isError

    override val errorState
        get() = messages.error

    /**
     * The shared loading flag that saveGroup and deleteGroup set.
     */
    override val liveData: MutableLiveData<Boolean>
        get() = loading

}
