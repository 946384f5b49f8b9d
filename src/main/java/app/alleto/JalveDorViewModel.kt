/*
 * Backs a number-selection betting screen. The current board is kept in boardFlow and combined
 * with rules, which are loaded once, into betFlow. Derived flows turn betFlow into the number
 * grid, the validation state and the stepper values, and post them to LiveData. Each user edit
 * replaces boardFlow with a modified copy and launches a ticket save. confirmBet places the bet
 * behind a shared loading flag, then either publishes the result or routes the error.
 */
package app.alleto

import app.bet.results.AutoRefreshController
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.common.event.Event
import app.di7.FlowUtils
import app.lottery.JalveDorState
import app.lottery.GenerateRandom
import app.lottery.LifecycleProvider
import app.lottery.NumberSelection
import app.lottery.PlacedBetState
import app.lottery.StakeItem
import app.lottery.UserNotLoggedInException
import app.lottery.WeltaTorBets
import app.selection.BoardSelection
import app.selection.ScreenConfiguration
import app.selection.ValidationResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import menu.MenuAction
import lottery.bet.BetRequest

/**
 * Most StateSource members are passed through from errorHandler. lifecycleState is the exception
 * and exposes this screen's own number list.
 */
class JalveDorViewModel(private val repository: EverythingOrNothingRepository, private val generalRepository: WeltaTorBets, private val properties: JalveDorState, private val errorHandler: BetSubmitViewModel, private val placedBetNotifier: PlacedBetState, private val selectionScreenBettingController: AutoRefreshController) : ViewModel(), LifecycleProvider, StateSource {

    /**
     * Stays null until the rules load and a board exists. Every consumer filters out null, so
     * nothing downstream runs before both are ready.
     */
    private val betFlow = MutableStateFlow<ScreenConfiguration?>(null)
    /**
     * The editable selection. Each change to it makes the combine in buildCombinedBoardFlow emit a
     * fresh ScreenConfiguration.
     */
    private val boardFlow = MutableStateFlow<BoardSelection?>(null)
    private val liveData = MutableLiveData<List<StakeItem>>()
    private val liveData2 = MutableLiveData<Any>()
    private val liveData3 = MutableLiveData<Any>()
    private val liveData4 = MutableLiveData<ValidationResult>()
    private val liveData5 = MutableLiveData<Event<Unit>>()
    private val liveData6 = MutableLiveData<Event<Unit>>()
    /**
     * Carries the board's maxSelectionCount when a number is rejected because the selection is
     * full.
     */
    private val liveData7 = MutableLiveData<Event<Int>>()
    private val liveData8 = MutableLiveData<Event<MenuAction>>()

    /**
     * Five separate coroutines run at the same time. The collectors may start before
     * purchaseTicket returns, and they wait because their sources start as null.
     */
    init {
        viewModelScope.launch {
            boardFlow.value = repository.purchaseTicket()
        }
        viewModelScope.launch {
            buildCombinedBoardFlow().collectLatest {
                betFlow.value = it
            }
        }
        viewModelScope.launch {
            buildSelectedNumbersFlow().collectLatest {
                liveData.postValue(it)
            }
        }
        viewModelScope.launch {
            buildValidationFlow().collectLatest {
                liveData4.postValue(it)
            }
        }
        viewModelScope.launch {
            // distinctUntilChanged compares configurations by equals, so the steppers are reposted
            // only when the configuration actually differs.
            betFlow.filterNotNull().distinctUntilChanged().collectLatest {
                liveData2.postValue(it.stakeStepper)
                liveData3.postValue(it.durationStepper)
            }
        }
    }

    /**
     * saveTicket runs in its own launched coroutine and is not awaited. Callers go on to change
     * boardFlow without waiting for the save to finish.
     */
    private fun refreshBoard() {
        viewModelScope.launch {
            repository.saveTicket()
        }
    }

    // Numbers 1..count with their selection state, followed by the random-pick item.
    private fun buildSelectedNumbersFlow(): Flow<List<StakeItem>> {
        // Example: defaultCount 5 with selected [2,4] gives selections 1..5 with 2 and 4 marked,
        // then GenerateRandom. A count of 0 gives only GenerateRandom.
        return betFlow.filterNotNull().map {
            val board = it.board
            val count = it.defaultCount
            (1..count).map {
                NumberSelection(it, board.selectedNumbers.contains(it))
            } + GenerateRandom
        }
    }

    /**
     * The rules flow emits once, so combine waits for it and for the first board. After that, each
     * new board is paired with those same rules.
     */
    private fun buildCombinedBoardFlow(): Flow<ScreenConfiguration> {
        return flow {
            emit(repository.loadRules())
        }.combine(boardFlow.filterNotNull()) { rules, board ->
            ScreenConfiguration(board, rules)
        }
    }

    /**
     * combine emits only after all five sources have a value. The when branches are checked in
     * order and the first match wins. For example, with loading true the result is Loading even if
     * the selection is full, and with three or more bets it is None.
     */
    private fun buildValidationFlow(): Flow<ValidationResult> {
        return combine(
            properties.getLoadingFlag(),
            properties.betsFlow,
            repository.observeTickets(),
            betFlow.filterNotNull(),
            selectionScreenBettingController.getRefreshingState()
        ) { loadingFlag, betsFlow, observeTickets, state, refreshingState ->
            val configuration = state
            when {
                loadingFlag -> ValidationResult.Loading
                betsFlow.size >= 3 -> ValidationResult.None
                !refreshingState -> ValidationResult.None
                observeTickets -> ValidationResult.Pending
                configuration.board.isSelectionFull -> ValidationResult.TooHigh(configuration.totalStake)
                else -> ValidationResult.None
            }
        }
    }

    /**
     * The current numbers are passed to resolveWinnings. After that call returns, the board is
     * read again, so stake or duration changes made in the meantime are kept and only the numbers
     * are replaced. If the board is null at the start, an empty list is sent. If it is still null
     * afterwards, the result is dropped.
     */
    private fun quickPick() {
        viewModelScope.launch {
            refreshBoard()
            val boardSelection = boardFlow.value
            val defaultItems = boardSelection?.selectedNumbers ?: emptyList()
            val resolveWinnings = repository.resolveWinnings(defaultItems)
            val boardSelection1 = boardFlow.value
            if (boardSelection1 != null) {
                boardFlow.value = boardSelection1.copy(isGenerated = true, selectedNumbers = resolveWinnings)
            }
        }
    }

    private fun toggleNumber(selection: NumberSelection) {
        val number = selection.number
        val board = boardFlow.value ?: return
        val selectedNumbers = board.selectedNumbers
        // Removal is checked before the full-board check, so a full board can still have numbers
        // deselected.
        if (selectedNumbers.contains(number)) {
            updateBoard(board, selectedNumbers - number)
            return
        }
        if (board.isSelectionFull) {
            liveData7.postValue(Event(board.maxSelectionCount))
            return
        }
        updateBoard(board, selectedNumbers + number)
    }

    /**
     * Any manual edit clears isGenerated, which marks the numbers as no longer a quick pick.
     * toList stores a separate list instance in the copy.
     */
    private fun updateBoard(board: BoardSelection, newNumbers: List<Int>) {
        refreshBoard()
        boardFlow.value = board.copy(isGenerated = false, selectedNumbers = newNumbers.toList())
    }

    suspend fun handleBetError(th: Throwable) {
        errorHandler.handleBetFailure(th)
    }

    fun onCloseRequested() {
        liveData6.postValue(Event(Unit))
    }

    /**
     * The early return blocks a second placement while the flag is set.
     */
    fun confirmBet() {
        val isLoading = properties.getLoadingFlag().value
        if (isLoading) {
            return
        }
        FlowUtils.launchSafely(
            viewModelScope,
            onError = {
                    th0 ->
                if (th0 is UserNotLoggedInException) {
                    liveData5.postValue(Event(Unit))
                    return@launchSafely
                }
                handleBetError(th0)
            },
            block = {
                liveData8.postValue(
                    Event(
                        MenuAction.CONFIRM_BET
                    )
                )
                properties.getLoadingFlag().value = true
                val orThrow = try {
                    // finally clears the loading flag whether placeBet returns or throws. On a
                    // throw, publishBet and the close event are skipped.
                    generalRepository.placeBet(BetRequest.SELECTION)
                } finally {
                    properties.getLoadingFlag().value = false
                }
                placedBetNotifier.publishBet(orThrow)
                liveData6.postValue(Event(Unit))
            })
    }

    /**
     * The action event and the save fire even when no board is loaded. In that case the index is
     * simply not changed.
     */
    fun increaseDuration() {
        liveData8.postValue(Event(MenuAction.INCREASE_DURATION))
        refreshBoard()
        val boardSelection = boardFlow.value
        if (boardSelection != null) {
            boardFlow.value = boardSelection.copy(durationIndex = boardSelection.durationIndex + 1)
        }
    }

    /**
     * The stake index moves up by one, and the board change flows into betFlow and then to the
     * stepper LiveData.
     */
    fun increaseStake() {
        liveData8.postValue(Event(MenuAction.INCREASE_STAKE))
        refreshBoard()
        val boardSelection = boardFlow.value
        if (boardSelection != null) {
            boardFlow.value = boardSelection.copy(stakeIndex = boardSelection.stakeIndex + 1)
        }
    }

    /**
     * GenerateRandom is matched by equality. Any item that is neither it nor a NumberSelection
     * throws NoWhenBranchMatchedException.
     */
    fun onItemClicked(item: StakeItem) {
        if (item == GenerateRandom) {
            quickPick()
            return
        }
        if (item !is NumberSelection) throw NoWhenBranchMatchedException()
        toggleNumber(item)
    }

    /**
     * The duration index moves down by one on the current board. The matching action event is
     * posted first.
     */
    fun decreaseDuration() {
        liveData8.postValue(Event(MenuAction.DECREASE_DURATION))
        refreshBoard()
        val boardSelection = boardFlow.value
        if (boardSelection != null) {
            boardFlow.value = boardSelection.copy(durationIndex = boardSelection.durationIndex - 1)
        }
    }

    /**
     * The stake index moves down by one on the current board, following the same pattern as
     * increaseStake.
     */
    fun decreaseStake() {
        liveData8.postValue(Event(MenuAction.DECREASE_STAKE))
        refreshBoard()
        val boardSelection = boardFlow.value
        if (boardSelection != null) {
            boardFlow.value = boardSelection.copy(stakeIndex = boardSelection.stakeIndex - 1)
        }
    }

    fun placeBet() {
        viewModelScope.launch {
            // This uses the combined configuration rather than the raw board. Before the rules and
            // board are both loaded it does nothing, not even post the BET action.
            val configuration = betFlow.value
            if (configuration != null) {
                liveData8.postValue(Event(MenuAction.BET))
                repository.placeTicket(configuration)
            }
        }
    }

    override val sessionState get() = errorHandler.sessionState
    override val profile get() = errorHandler.profile
    override val lifecycleState get() = liveData
    override val settings get() = errorHandler.settings
    override val cart get() = errorHandler.cart
    override val orders get() = errorHandler.orders
    override val notifications get() = errorHandler.notifications
    /**
     * Each of these getters hands out the underlying MutableLiveData itself, so callers can also
     * post to it.
     */
    val navigationEvents: MutableLiveData<Event<Unit>> get() = liveData6
    val durationData: MutableLiveData<Any> get() = liveData3
    val dialogEvents: MutableLiveData<Event<Unit>> get() = liveData5
    val resultData: MutableLiveData<ValidationResult> get() = liveData4
    val snackbarEvents: MutableLiveData<Event<Int>> get() = liveData7
    val potentialWinData: MutableLiveData<Any> get() = liveData2
    val actionEvents: MutableLiveData<Event<MenuAction>> get() = liveData8
}
