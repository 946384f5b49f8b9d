/*
 * Backs the subscription ticket overview screen: it reads its navigation arguments from the
 * SavedStateHandle and turns them into TicketFlow targets for editing boards, draws and
 * multipliers. loadData starts a price collector that fills amountState, from which amountValue
 * and linesValue are mapped, and loads the current ticket into ticketState. Purchase normalizes
 * the price and checks funds, then either submits the ticket directly or, for tickets with a
 * subscription end draw, fetches a subscription selection. That selection is stored in
 * currentSelection, which renewSelectedTicket needs later. liveData works as a busy flag around
 * these coroutines, and bet errors are delegated to the BetSubmitViewModel.
 */
package app.jalvedor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.events.SubscriptionTrackedData
import app.analytics.events.createSubscriptionEnd
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.board.R6Board
import app.board.items.AddBoardItem
import app.board.items.BoardItem
import app.board.items.BoardR6AddSubGameItem
import app.board.items.BoardR6SubGameItem
import app.board.items.DrawsItem
import app.board.items.DurationItem
import app.board.items.ListItem
import app.board.items.PriceBoosterItem
import app.board.items.SubscriptionDrawDateItem
import app.board.items.SubscriptionDrawPatternsItem
import app.board.items.SubscriptionNameItem
import app.common.event.Event
import app.defaults.normalize
import app.defaults.toDecimal
import app.di7.DispatcherSet
import app.di7.launchSafely
import app.holder.BoardStateInteractor
import app.ids.UserSyncRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.TicketDetailItemsWithPrice
import app.ticket.model2.toBoard
import app.ticket.model2.toDraw
import app.ticket.model2.toMultiplier
import app.ticket.purchase.AddonTicketProcessor
import app.user.WithdrawalLimitChecker
import cz.garrimex.loterie.bettingapi.betting.BetErrorType
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import events.CategoryEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import product.TicketCategory
import subscription.SubscriptionIds
import java.math.BigDecimal

class SubscriptionViewModel(
    private val repository: JalveDorInteractor,
    private val userRepository: UserSyncRepository,
    private val addonRepository: AddonTicketProcessor,
    private val myTicketCategoryRefreshController: CategoryEventBus,
    private val handler: BetSubmitViewModel,
    private val boardRepository: BoardStateInteractor,
    private val subscriptionDependency: TicketRequestSource,
    private val dispatchersProvider: DispatcherSet,
    private val checkSufficientFundsUseCase: WithdrawalLimitChecker,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LifecycleScreen, LiveDataProvider, StateSource {

    /**
     * The navigation arguments are fixed for the lifetime of the ViewModel, and every flow opened
     * from this screen is derived from args.ticketFlow.
     */
    private val args = OnlineTicketOverviewFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val ticketFlow = args.ticketFlow
    private val showInfoBoxOnOverview: Boolean = args.ticketFlow.showInfoBoxOnOverview
    /**
     * Only fetchSubscription sets this; while it is null, renewSelectedTicket returns without
     * doing anything.
     */
    private var currentSelection: SubscriptionIds? = null

    val ticketListEvents: MutableLiveData<Event<List<String>>> = MutableLiveData()
    val successEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val flowEvents: MutableLiveData<Event<TicketFlow>> = MutableLiveData()
    val insufficientFundsEvents: MutableLiveData<Event<Unit>> = MutableLiveData()

    val amountEvents: MutableLiveData<Event<Pair<String, BigDecimal>>> = MutableLiveData()

    val infoEvents: MutableLiveData<Event<String>> = MutableLiveData()
    private val amountState = MutableLiveData<TicketDetailItemsWithPrice>()
    /**
     * Other methods read amountValue.value directly, so a null here means no price is available
     * yet, and purchaseSubscription, fetchSubscription and checkBetLimit each handle that case
     * differently.
     */
    val amountValue: LiveData<BigDecimal?> = amountState.map { it.price }

    val linesValue = amountState.map { it.items }

    val ticketState = MutableLiveData<Ticket>()

    val subscriptionEndVisible = ticketState.map { hasSubscriptionEnd(it) }

    val stateHolder = ScreenStateViewModel(LoadingState)
    /**
     * Busy flag: set to true when purchase, renewal or subscription fetch starts, and reset to
     * false when they complete or when their onError handler runs.
     */
    override val liveData = MutableLiveData(false)
    val editEvents = MutableLiveData<Event<SubscriptionTrackedData>>()

    fun handleUiItem(ticketUiItem: ListItem) {
        var flowToOpen : TicketFlow? = null
        // Each item type picks at most one flow to open; SubscriptionNameItem only emits
        // infoEvents, so flowToOpen stays null and no navigation happens.
        when (ticketUiItem) {
            is BoardItem -> {
                flowToOpen = getBoardFlow(ticketUiItem.index)
            }
            is AddBoardItem -> {
                flowToOpen = getBoardFlow(ticketUiItem.newBoardIndex)
            }
            is PriceBoosterItem -> {
                flowToOpen = ticketFlow.toMultiplier()
            }
            is DurationItem -> {
                flowToOpen = ticketFlow.toDraw()
            }
            is DrawsItem -> {
                flowToOpen = ticketFlow.toDraw()
            }
            is SubscriptionNameItem -> {
                infoEvents.value = Event(ticketUiItem.name)
            }
            is SubscriptionDrawDateItem -> {
                sendEditEvent()
                // The edit analytics event above is sent for any draw date type, but the draw flow
                // is opened only for the END type.
                flowToOpen = ticketFlow.toDraw()
                // Only the end date of a subscription can be edited
                if(ticketUiItem.type != SubscriptionDrawDateItem.DrawDateType.END){
                    flowToOpen = null
                }
            }
            is SubscriptionDrawPatternsItem -> {
                sendEditEvent()
                flowToOpen = ticketFlow.toDraw()
            }
            is BoardR6AddSubGameItem, is BoardR6SubGameItem -> {
                // Both R6 sub-game items open the flow for board index 0 with the board type
                // replaced by R6Board.
                flowToOpen = getBoardFlow(0).copy(boardType = R6Board())
            }
        }

        flowToOpen?.let {
            flowEvents.value = Event(it)
        }
    }


    fun saveName(name: String) {
        viewModelScope.launchSafely {
            repository.updateTicketCode(name)
        }
    }

    fun checkBetLimit() {
        viewModelScope.launchSafely {
            if (userRepository.observeLoggedIn().first()) {
                when {
                    // The comparison is strictly greater-than, so a price exactly equal to the
                    // converted limit gives compareTo 0 and ends in successEvents; requireNotNull
                    // throws if no price has been received yet.
                    requireNotNull(amountValue.value).compareTo((BigDecimal(500000)).toDecimal()) > 0 -> dialogEvents.value =
                        Event(BetErrorType.LIMIT_EXCEEDED)
                    else -> {
                        successEvents.value = Event(Unit)
                    }
                }
            } else {
                // A user who is not logged in gets insufficientFundsEvents, and the price is never
                // checked.
                insufficientFundsEvents.value = Event(Unit)
            }
        }
    }

    fun resetBoards() {
        viewModelScope.launchSafely {
            boardRepository.generateBoardsForTicket(ticketFlow.lotteryTag)
        }
    }

    override fun onRetry() {
        observeData()
    }

    fun purchaseSubscription() {
        // Without a price, or when normalize returns null, nothing is launched and the busy flag
        // is left untouched.
        val amount = amountValue.value ?: return
        amount.normalize()?.let {
            viewModelScope.launchSafely(onError = {
                handleError(it)
                liveData.postValue(false)
            }) {
                liveData.postValue(true)
                // If the funds check throws, the remaining steps are skipped and onError resets
                // the busy flag.
                checkSufficientFundsUseCase.checkAmount(it)
                val ticket = ticketState.value
                // Subscription tickets go through the subscription flow instead of a direct submit
                if (ticket?.subscriptionEndDrawDate != null) {
                    // The busy flag stays true here; fetchSubscription runs in its own coroutine,
                    // sets the flag again and clears it after the selection arrives.
                    fetchSubscription()
                    return@launchSafely
                }
                // Direct submit path: the flag is cleared, the BET category is refreshed so ticket
                // lists reload, and the returned ids are sent to the UI.
                val list = repository.submitTicket()
                liveData.postValue(false)
                myTicketCategoryRefreshController.emitCategory(TicketCategory.BET)
                ticketListEvents.value = Event(list)
            }
        }
    }

    override val errorVisible get() = stateHolder.isError

    override val profile get() = handler.profile

    override val settings get() = handler.settings

    override val sessionState get() = handler.sessionState

    private fun sendEditEvent() {
        // The edit event is sent only when both a price and a subscription end draw date are
        // known; otherwise it is silently skipped.
        val amountState = amountState.value ?: return
        val endDrawDate = ticketState.value?.subscriptionEndDrawDate ?: return
        editEvents.value = Event(
            SubscriptionTrackedData(
                ticketFlow.lotteryTag,
                "edit",
                amountState.price.normalize(),
                createSubscriptionEnd(endDrawDate)
            )
        )
    }

    override val cart get() = handler.cart

    override val orders get() = handler.orders

    override val notifications get() = handler.notifications

    /**
     * The limit error from checkBetLimit is posted into the handler's prizeTooHighEvents stream,
     * so observers of either name see the same events.
     */
    val dialogEvents: MutableLiveData<Event<BetErrorType>>
        get() = handler.prizeTooHighEvents

    fun renewSelectedTicket() {
        // This needs a selection stored by a previous fetchSubscription; it submits the current
        // ticket together with those ids and emits the single returned id.
        val ids = currentSelection ?: return
        viewModelScope.launchSafely(onError = {
            handleError(it)
            liveData.postValue(false)
        }) {
            liveData.postValue(true)
            val ticket = repository.getCurrentTicket()
            val ticketId = subscriptionDependency.submitTicket(ticket, ids)
            liveData.postValue(false)
            ticketListEvents.value = Event(listOf(ticketId))
        }
    }

    /**
     * All purchase, renewal and fetch failures go through the handler's bet failure handling.
     */
    suspend fun handleError(throwable: Throwable) =
        handler.handleBetFailure(throwable)

    override val errorState get() = stateHolder.error

    fun loadData() {
        // onRetry repeats only observeData, so a retry reloads prices but does not reload
        // ticketState.
        observeData()
        loadTicket()
    }

    private fun loadTicket() {
        viewModelScope.launchSafely {
            ticketState.value = repository.getCurrentTicket()
        }
    }

    fun setAddonEnabled(isEnabled: Boolean) {
        viewModelScope.launchSafely {
            addonRepository.finishAddon(isEnabled)
        }
    }

    fun resetAddon() {
        viewModelScope.launchSafely {
            addonRepository.processAddonTicket()
        }
    }

    private fun fetchSubscription() {
        viewModelScope.launchSafely(onError = {
            handleError(it)
            liveData.postValue(false)
        }) {
            liveData.postValue(true)
            val selection = subscriptionDependency.fetchTicket()
            currentSelection = selection
            // The subscription id is sent as a string together with the price from the moment of
            // the fetch.
            val amountValue = amountValue.value ?: return@launchSafely
            liveData.postValue(false)
            amountEvents.value =
                Event(selection.subscriptionId.toString() to amountValue)
        }
    }

    private fun getBoardFlow(boardIndex: Int) =
        ticketFlow.toBoard(boardIndex)

    private fun hasSubscriptionEnd(ticket: Ticket) : Boolean{
      return ticket.subscriptionEndDrawDate != null
    }

    /**
     * Each call launches a separate collector. A failure in the price flow posts ErrorState, and
     * every later emission posts ContentState again after updating amountState.
     */
    private fun observeData() {
        viewModelScope.launchSafely(onError = {
            stateHolder.postState(ErrorState(it))
        }) {
            // Collection runs on the io dispatcher, so amountState and the state are updated with
            // postValue. It keeps running for every price emission until viewModelScope is cancelled.
            withContext(dispatchersProvider.io) {
                stateHolder.postState(LoadingState)
                repository.observePriceFlow(showInfoBoxOnOverview).collect {
                    amountState.postValue(it)
                    stateHolder.postState(ContentState)
                }
            }
        }
    }

    companion object
}
