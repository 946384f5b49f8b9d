/*
 * Backs the detail screen of a single bet, identified by the ticket id in the navigation
 * arguments. loadBetDetails downloads the bet into betLiveData. Mapped LiveData turn it into
 * per-section flags, each paired with screenState.isReady in a VisibilityMediator, while the
 * composed list goes to resultItemsEvent. User actions (open, rename, cancel, wins) read the
 * loaded bet and answer through Event-wrapped LiveData. Errors are routed by handleError: an SSO
 * failure unmaps the user and sets processing, which refreshIfNeeded later checks against the
 * login state before reloading.
 */
package app.evtavio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.betting.error.isSsoError
import app.betting.error.IgtException
import app.bets.Bet
import app.bets.model.DrawState
import app.bets.model.DrawSlot
import app.bets.model.ProductPage
import app.bets3.BetField
import app.bets3.TicketItemComposer
import app.bets3.TicketUiConfiguration
import app.board.items.ListItem
import app.board.items.VisibilityMediator
import app.common.event.Event
import app.di7.DispatcherSet
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.lottery.model.GameStatusFilter
import app.resources.TicketBoardLimiter
import app.rules.RulesRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LiveDataProvider
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.status.ExternalWinsPayloadMapper
import app.ticket.status.WinStatusMapper
import app.ticket.status.WincheckNavigationWrapper
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dates.FilterDefaults
import events.CategoryEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import product.TicketCategory

class EvtaVioDetailViewModel(
    private val composer: TicketItemComposer,
    private val repository: FavouriteBetService,
    private val userRepository: UserSyncRepository,
    private val myTicketsListRefreshController: CategoryEventBus,
    private val evtaVioDetailResultItemsComposer: WinStatusMapper,
    private val removeInvalidBoards: TicketBoardLimiter,
    private val dispatchersProvider: DispatcherSet,
    private val rulesRepository: RulesRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleScreen, LiveDataProvider {

    /**
     * Starts in LoadingState and gets ContentState only at the end of a successful loadBetDetails,
     * so isReady gates all four VisibilityMediator sections until the items are in place.
     */
    private val screenState = ScreenStateViewModel(LoadingState)

    /**
     * Read once at construction; used by the download, by cancelBet and as the Event payload for
     * POWER_SPIN tickets.
     */
    private val ticketId: String = EvtaVioDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketId

    /**
     * Exposed as the liveData override and set around rename and cancel; the rename body runs on
     * the io dispatcher, so it uses postValue there.
     */
    private val loadingFlag = MutableLiveData(false)

    private val betLiveData = MutableLiveData<Bet>()

    /**
     * A mapped LiveData; its value follows betLiveData only while it has an active observer, and
     * onTicketClicked and updateTicketName read that value directly.
     */
    private val ticketLiveData = betLiveData.map { it.ticket }

    /**
     * True when the loaded bet reports isCancelable; feeds activeBetsItems.
     */
    private val hasBetLiveData = betLiveData.map { it.isCancelable }

    private val payableBetsFlag = betLiveData.map {
        isBetPayable(it)
    }

    val editableFlag = betLiveData.map {
        isEditableBet(it)
    }

    /**
     * Group membership is decided by whether the ticket's lotteryTag is in the FilterDefaults
     * group-one list; the group-two flag below does the same with the group-two list.
     */
    private val firstTicketGroupFlag = ticketLiveData.map {
        isFirstGroupTicket(it)
    }

    private val secondTicketGroupFlag = ticketLiveData.map {
        isSecondGroupTicket(it)
    }

    /**
     * Each mediator is built from the screen's readiness and one derived flag; unpaidBetsItems is
     * paired with the group-two flag.
     */
    val payableBetsItems = VisibilityMediator(screenState.isReady, payableBetsFlag)

    val unpaidBetsItems = VisibilityMediator(screenState.isReady, secondTicketGroupFlag)

    val ticketGroupOneItems = VisibilityMediator(screenState.isReady, firstTicketGroupFlag)

    val activeBetsItems = VisibilityMediator(screenState.isReady, hasBetLiveData)

    val resultItemsEvent = MutableLiveData<List<ListItem>>()

    /**
     * One-shot outputs are wrapped in Event, so the screen gets a fresh object for each emission
     * even when the payload is Unit.
     */
    val cancelSuccessEvent = MutableLiveData<Event<Unit>>()

    val cancelErrorEvent = MutableLiveData<Event<Throwable>>()

    val nameUpdatedEvent = MutableLiveData<Event<Unit>>()

    val noRefreshEvent = MutableLiveData<Event<Unit>>()

    val updateErrorEvent = MutableLiveData<Event<Unit>>()

    val reloadEvent = MutableLiveData<Event<Unit>>()

    val openTicketFlowEvent = MutableLiveData<Event<TicketAndFlow>>()

    val braraRexEvent = MutableLiveData<Event<String>>()

    val externalWinsEvent = MutableLiveData<Event<WincheckNavigationWrapper>>()

    val backEvent = MutableLiveData<Event<Unit>>()

    val finishEvent = MutableLiveData<Event<Unit>>()

    val editTicketEvent = MutableLiveData<Event<Ticket>>()

    val quickTicketEvent = MutableLiveData<Event<Unit>>()

    /**
     * Fields and their order handed to the composer for the summary part of the detail list.
     */
    private val detailFields = TicketUiConfiguration(
        items = listOf(
            BetField.BET_TITLE,
            BetField.DRAW_DATE_OR_ID,
            BetField.DURATION,
            BetField.DRAWS_PLACED,
            BetField.BET_ID,
            BetField.PRICE,
            BetField.PRICE_BOOSTER,
            BetField.BOARDS_TITLE,
            BetField.BOARDS,
            BetField.ADDON_VIEW,
        )
    )

    override fun onRetry() {
        loadBetDetails()
    }

    override val errorVisible: LiveData<Boolean> get() = screenState.isError

    override val liveData: MutableLiveData<Boolean> get() = loadingFlag

    override val errorState: LiveData<Throwable?> get() = screenState.error

    /**
     * Used for load failures: an SSO error starts a session reload, a RECORD_NOT_FOUND
     * IgtException only emits noRefreshEvent, and any other error puts the screen in ErrorState.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable.isSsoError()) {
            reloadTickets()
        } else if (throwable is IgtException && throwable.igtErrorResponse.code == ErrorCode.RECORD_NOT_FOUND) {
            noRefreshEvent.value = Event(Unit)
        } else {
            screenState.postState(ErrorState(throwable))
        }
    }

    /**
     * Used by actions that have their own error event: SSO errors still trigger reloadTickets, and
     * any other error runs action; RECORD_NOT_FOUND gets no special case here.
     */
    private fun handleError(throwable: Throwable, action: () -> Unit) {
        if (throwable.isSsoError()) {
            reloadTickets()
        } else {
            action()
        }
    }

    // Invalidates the user session and marks the detail to be reloaded once the user is back.
    private fun reloadTickets() {
        viewModelScope.launchSafely {
            userRepository.unmapUser()
            // Set only after unmapUser returns, so refreshIfNeeded later checks the login state
            // before reloading.
            processing = true
            reloadEvent.value = Event(Unit)
        }
    }

    private fun isFirstGroupTicket(ticket: Ticket): Boolean {
        return FilterDefaults.groupOneLotteries().contains(ticket.lotteryTag)
    }

    private fun isSecondGroupTicket(ticket: Ticket): Boolean {
        return FilterDefaults.groupTwoLotteries().contains(ticket.lotteryTag)
    }

    private fun isBetPayable(bet: Bet): Boolean {
        // Example: draws [CLOSED, PAYABLE], tag SPORTKA and status IN_PROGRESS give true; the same
        // bet with tag RYCHLE_KACKY or status CANCELLED gives false.
        return (bet.drawsStatuses.contains(DrawState.PAYABLE) &&
                bet.ticket.lotteryTag != LotteryTag.RYCHLE_KACKY &&
                bet.status != GameStatusFilter.CANCELLED)
    }

    private fun isEditableBet(bet: Bet): Boolean {
        val hasClosedDraw = bet.drawsStatuses.any { it == DrawState.CLOSED }
        val isInProgress = listOf(
            GameStatusFilter.IN_PROGRESS,
            GameStatusFilter.IN_PROGRESS_WITH_WIN
        ).contains(bet.status)
        // Example: one draw is always editable; draws [CLOSED, PAYABLE] with IN_PROGRESS give size
        // 2, a closed draw and in-progress, so false; the same draws with CANCELLED give true.
        return bet.drawsStatuses.size <= 1 || !hasClosedDraw || !isInProgress
    }

    /**
     * Raised by reloadTickets and cleared by refreshIfNeeded just before it reloads.
     */
    private var processing = false

    private fun openTicketFlow(ticket: Ticket) {
        viewModelScope.launchSafely {
            // Board trimming runs on the io dispatcher; the rest, including the event emission,
            // continues in viewModelScope.
            val ticketWithBoardsLimit = withContext(dispatchersProvider.io) {
                removeInvalidBoards.trimBoardsToLimit(ticket)
            }
            // An empty draw pattern gets the lottery's defaults, e.g. EUROJACKPOT becomes
            // [TUESDAY, FRIDAY]; tags without defaults stay empty.
            val drawPattern = ticket.drawPattern.ifEmpty {
                defaultDrawDays(ticket.lotteryTag)
            }
            val targetTicket = ticketWithBoardsLimit.copy(drawPattern = drawPattern)

            // boardType comes from the first board of the trimmed ticket; first() throws if that
            // ticket has no boards.
            val ticketFlow = TicketFlow(
                lotteryTag = ticket.lotteryTag,
                step = SummaryStep(),
                boardType = targetTicket.boards.first().boardType,
            )

            openTicketFlowEvent.value = Event(
                TicketAndFlow(
                    flow = ticketFlow,
                    ticket = targetTicket,
                    trackableBettingFlow = ProductPage.MAIN_MY_BETS.rawValue
                )
            )
        }
    }

    private fun defaultDrawDays(tag: LotteryTag): List<DrawSlot> = when (tag) {
        LotteryTag.SPORTKA -> listOf(DrawSlot.WEDNESDAY, DrawSlot.FRIDAY, DrawSlot.SUNDAY)
        LotteryTag.EUROJACKPOT -> listOf(DrawSlot.TUESDAY, DrawSlot.FRIDAY)
        // KASICKA and STASTNYCH_10 share the NOON and EVENING slots.
        LotteryTag.KASICKA,
        LotteryTag.STASTNYCH_10,
        -> listOf(DrawSlot.NOON, DrawSlot.EVENING)

        else -> emptyList()
    }

    private fun loadBetDetails() {
        // Failures go to the single-argument handleError, so a load error shows the error state, a
        // reload or a noRefresh event.
        viewModelScope.launchSafely(onError = { handleError(it) }) {
            screenState.setState(LoadingState)
            val loadedBet = repository.downloadDetails(ticketId)
            // Set before composing so the derived flags update; ContentState is posted only after
            // resultItemsEvent holds the new list.
            betLiveData.value = loadedBet
            val betSummaryItems = composer.compose(
                ticket = loadedBet.ticket,
                configuration = detailFields,
                ticketPriceOverride = loadedBet.price,
            )
            val addons = evtaVioDetailResultItemsComposer.statusesFor(loadedBet)
            val combined = betSummaryItems + addons
            // Null entries from either the summary items or the status items are dropped.
            resultItemsEvent.value = combined.filterNotNull()
            screenState.postState(ContentState)
        }
    }

    private fun syncRules() {
        // Called only after a rename fails with a non-SSO error.
        viewModelScope.launchSafely {
            rulesRepository.updateRulesFromServer()
        }
    }

    /**
     * These public getters return the same backing instances, so observing either name gives the
     * same emissions.
     */
    val uiState: ScreenStateViewModel get() = screenState

    val ticketGroupOne: VisibilityMediator get() = ticketGroupOneItems

    val activeBets: VisibilityMediator get() = activeBetsItems

    val unpaidBets: VisibilityMediator get() = unpaidBetsItems

    val payableBets: VisibilityMediator get() = payableBetsItems

    val editableBet: LiveData<Boolean> get() = editableFlag

    val reloadView: MutableLiveData<Event<Unit>> get() = reloadEvent

    val resultItems: MutableLiveData<List<ListItem>> get() = resultItemsEvent

    val finish: MutableLiveData<Event<Unit>> get() = finishEvent

    val back: MutableLiveData<Event<Unit>> get() = backEvent

    val braraRex: MutableLiveData<Event<String>> get() = braraRexEvent

    val openQuickTicket: MutableLiveData<Event<Unit>> get() = quickTicketEvent

    val openEditTicket: MutableLiveData<Event<Ticket>> get() = editTicketEvent

    val externalWins: MutableLiveData<Event<WincheckNavigationWrapper>> get() = externalWinsEvent

    val noRefresh: MutableLiveData<Event<Unit>> get() = noRefreshEvent

    val nameUpdated: MutableLiveData<Event<Unit>> get() = nameUpdatedEvent

    val updateError: MutableLiveData<Event<Unit>> get() = updateErrorEvent

    val cancelSuccess: MutableLiveData<Event<Unit>> get() = cancelSuccessEvent

    val cancelError: MutableLiveData<Event<Throwable>> get() = cancelErrorEvent

    val openTicketFlow: MutableLiveData<Event<TicketAndFlow>> get() = openTicketFlowEvent

    fun onBackClicked() {
        // Emits on finishEvent (exposed as finish), while finishScreen emits on backEvent (exposed
        // as back).
        finishEvent.value = Event(Unit)
    }

    fun finishScreen() {
        backEvent.value = Event(Unit)
    }

    fun onTicketClicked() {
        // Nothing happens until a ticket is available. POWER_SPIN sends only the ticket id,
        // VSECHNO_NEBO_NIC sends the ticket for editing, RYCHLE_KACKY sends a bare event, and
        // every other tag goes through openTicketFlow.
        ticketLiveData.value?.let { ticket ->
            when (ticket.lotteryTag) {
                LotteryTag.POWER_SPIN -> braraRexEvent.value = Event(ticketId)
                LotteryTag.VSECHNO_NEBO_NIC -> editTicketEvent.value = Event(ticket)
                LotteryTag.RYCHLE_KACKY -> quickTicketEvent.value = Event(Unit)
                else -> openTicketFlow(ticket = ticket)
            }
        }
    }

    fun onWinsClicked() {
        val data = betLiveData.value
        // Does nothing before a bet is loaded; the payload is built from the whole bet, not just
        // its ticket.
        if (data != null) {
            val externalWinsPayload = ExternalWinsPayloadMapper(data).toPayload()
            val navigationWrapper = WincheckNavigationWrapper(
                ticket = data.ticket,
                winResult = externalWinsPayload
            )
            externalWins.value = Event(navigationWrapper)
        }
    }

    fun updateTicketName(name: String) {
        // On failure, an SSO error reloads the session; otherwise updateError is emitted and rules
        // are re-synced. The loading flag is cleared in both cases.
        viewModelScope.launchSafely(onError = { throwable ->
            handleError(throwable) {
                updateError.value = Event(Unit)
                syncRules()
            }
            loadingFlag.value = false
        }) {
            withContext(dispatchersProvider.io) {
                // A blank name does nothing and never shows loading; a missing ticket leaves only
                // the withContext block.
                if (name.isNotBlank()) {
                    val currentTicket: Ticket = ticketLiveData.value ?: return@withContext
                    loadingFlag.postValue(true)
                    val ticket = removeInvalidBoards.trimBoardsToLimit(currentTicket)
                    // The name is set on the trimmed ticket, then a copy with the default draw
                    // pattern filled in is saved as a favourite.
                    ticket.name = name
                    val drawPattern = ticket.drawPattern.ifEmpty {
                        defaultDrawDays(ticket.lotteryTag)
                    }
                    repository.createFavouriteBet(ticket.copy(drawPattern = drawPattern))
                    nameUpdated.postValue(Event(Unit))
                    loadingFlag.postValue(false)
                    // Emitted after a successful save so listeners of the FAVOURITE category can
                    // refresh.
                    myTicketsListRefreshController.emitCategory(TicketCategory.FAVOURITE)
                }
            }
        }
    }

    fun confirmCancel(isCancelConfirmed: Boolean) {
        // A false confirmation does nothing. On success, loading is cleared, the BET category is
        // emitted and then cancelSuccess; on failure, loading is cleared and cancelError is
        // emitted unless the error is SSO.
        if (isCancelConfirmed) {
            viewModelScope.launchSafely(onError = { throwable ->
                handleError(throwable) {
                    cancelError.value = Event(throwable)
                }
                loadingFlag.postValue(false)
            }) {
                loadingFlag.postValue(true)

                repository.cancelBet(ticketId)

                loadingFlag.postValue(false)
                myTicketsListRefreshController.emitCategory(TicketCategory.BET)
                cancelSuccess.value = Event(Unit)
            }
        }
    }

    fun refreshIfNeeded() {
        viewModelScope.launchSafely {
            // Without a pending session reload the detail is loaded straight away.
            if (!processing) {
                processing = false
                loadBetDetails()
            } else {
                // Only the first emitted login state is used. When logged out, noRefreshEvent is
                // sent and processing stays true, so the next call checks again.
                val isUserLoggedInAtStart = userRepository.observeLoggedIn().first()
                if (!isUserLoggedInAtStart) {
                    noRefreshEvent.value = Event(Unit)
                } else {
                    processing = false
                    loadBetDetails()
                }
            }
        }
    }

}
