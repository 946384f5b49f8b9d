/*
 * Drives the lottery draw screen: it turns the repository's draw state into LiveData for the UI
 * and runs the round as a chain of phases. onRetry starts the chain. It checks for an outage, then
 * runs the countdown timer. When the timer expires, the drawing runs, then the result animation,
 * then the results display. Each phase stores its state-producing coroutine in the shared job and
 * cancels the previous one first, so only one phase collector writes drawState at a time. The
 * repository collector started in init also writes drawState. Bets, balance, session and sound
 * settings come from collectors started in init, and one-shot UI actions leave as Event values.
 */
package app.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import lottery.bet.BetRequest
import lottery.bet.PlaceBetResult
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.di7.launchSafely as launchCatching
import app.common.event.Event
import app.dependencies.WeltaTorDependencies
import app.drawing.AnimatedCube
import app.drawing.DrawUiState
import app.drawing.HiddenCube
import app.drawing.NewCube
import app.drawing.ReadyForConfirmationCube
import app.drawing.Timer
import app.drawing.WaitingCube
import app.drawing.control.AnimationInterruptedException
import app.drawing.control.CubeAnimationStateController
import app.drawing.control.InDrawBettingController
import app.drawing.control.IsDrawingStateController
import app.drawing.control.ResultsDisplayStateController
import app.drawing.control.TimerExpiredException
import app.drawing.control.TimerStateController
import app.onboarding.OnboardingPreferences
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.OutageState
import app.state.ScreenStateViewModel
import app.ticket.TicketActionHandler
import menu.MenuAction
import cz.garrimex.loterie.weltator.VnnMessageViewModel
import cz.garrimex.loterie.weltator.brilero.BrileRoArgument
import androidx.lifecycle.liveData
import app.preferences.UserRepository
import cz.garrimex.loterie.weltator.DrawInfoState
import cz.garrimex.loterie.weltator.model.BetDrawResults
import app.bet.results.toBrileRoArgument
import app.bet.results.toBrileRoArgumentFromSummary
import app.drawing.DrawnNumbers
import lottery.bet.WeltaTorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DrawViewModel(
    private val repository: WeltaTorRepository,
    private val sharedPreferences: OnboardingPreferences,
    private val errorHandler: BetSubmitViewModel,
    private val userDbRepository: UserRepository,
    private val properties: JalveDorState,
    private val timerStateController: TimerStateController,
    private val isDrawingStateController: IsDrawingStateController,
    private val cubeAnimationStateController: CubeAnimationStateController,
    private val resultsDisplayStateController: ResultsDisplayStateController,
    private val inDrawBettingController: InDrawBettingController,
    private val balanceFetchingBlocker: BalanceFetchingBlocker,
    private val weltaTorDependencies: WeltaTorDependencies,
    weltaTorDataStore: PreferencesStore,
    placedBetNotifier: PlacedBetState,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleScreen, LiveDataProvider, TicketActionHandler, StateSource {

    /**
     * Holds the collector of the current round phase; each phase cancels it before replacing it,
     * and onCleared and cancelJob stop it.
     */
    private var job: Job? = null
    /**
     * Latch that keeps winEvent to one emission for the lifetime of this ViewModel.
     */
    private var isWinShown = false
    /**
     * Latch so the saved state is handed to the repository only on the first timer expiry, not on
     * every round.
     */
    private var isStateRestored = false
    val screenState = ScreenStateViewModel(ContentState)

    val closeEvent = MutableLiveData<Event<Unit>>()
    val resultsEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()
    val showMessageEvent = MutableLiveData<Event<Unit>>()
    val showDetailEvent = MutableLiveData<Event<BrileRoArgument>>()
    val showInfoEvent = MutableLiveData<Event<Unit>>()
    val confirmedEvent = MutableLiveData<Event<Unit>>()
    val backEvent = MutableLiveData<Event<Unit>>()
    val trackingEvent = MutableLiveData<Event<MenuAction>>()
    val betPlacedEvent = MutableLiveData<Event<PlaceBetResult>>()
    val winEvent = MutableLiveData<Event<Unit>>()
    val dialogEvent = MutableLiveData<Event<Unit>>()
    val drawStartedEvent = MutableLiveData<Event<Unit>>()
    val openHistory = MutableLiveData<Event<Unit>>()
    val openHowToPlay = MutableLiveData<Event<Unit>>()
    val openDrawResults = MutableLiveData<Event<BetDrawResults>>()
    val betMissed = MutableLiveData<Event<Unit>>()
    val showWinCheckHost = MutableLiveData<Event<Unit>>()
    val hideWinCheckHost = MutableLiveData<Event<Unit>>()

    private val soundLiveData = MutableLiveData(false)
    val isPrizeEnabled: LiveData<Boolean> get() = soundLiveData
    private val drawState = MutableLiveData<WeltaTorState>()
    /**
     * Exposed through the liveData override and built from the ready flag and the sound setting.
     */
    private val screenVisibility = ScreenVisibilityLiveData(screenState.isReady, soundLiveData)
    val cubeUpdates = CubeStateViewModel(drawState)
    /**
     * distinctUntilChanged keeps observers from being notified when a new draw state repeats the
     * same header.
     */
    val timerState = drawState.map { it.headerState }.distinctUntilChanged()
    /**
     * Null whenever the header is anything other than a Timer, for example during the drawing.
     */
    private val remainingTime = timerState.map { (it as? Timer)?.remainingDuration }
    private val waitingCubes = drawState.map { it.bets.filterIsInstance<WaitingCube>() }
    private val hasReadyCube = cubeUpdates.map { cubes -> cubes.any { it.cube is ReadyForConfirmationCube } }

    // Stake of the first cube waiting for confirmation, scaled to the highest possible win
    private val maxPossibleWin = cubeUpdates.map { cubes ->
        (cubes.firstOrNull { it.cube is ReadyForConfirmationCube }?.cube as? ReadyForConfirmationCube)
            ?.stake?.multiply(MULTIPLIER) ?: BigDecimal.ONE
    }
    /**
     * Combines the countdown, the waiting cubes, whether a cube awaits confirmation and the
     * possible win into one state for the info area.
     */
    val drawInfo = DrawInfoState(remainingTime, waitingCubes, hasReadyCube, maxPossibleWin)
    val drawScreenState = drawState.map { it.footerState }.distinctUntilChanged()
    val betSummary = drawState.map { it.betResults }.distinctUntilChanged()
    val drawnNumbers = drawState.map { it.headerState as? DrawnNumbers }.distinctUntilChanged()
    val betState = drawState.map { it.betState }.distinctUntilChanged()
    // One grid column per number of the draw; unset until the numbers are drawn
    val spanCount = drawnNumbers.map { it?.totalNumbersCount?.takeIf { count -> count > 0 } }.distinctUntilChanged()
    val message = VnnMessageViewModel(
        remainingTime.map { it?.inWholeSeconds },
        waitingCubes.map<List<WaitingCube>, List<*>> { it },
        hasReadyCube,
        maxPossibleWin,
    )
    val stakeControls = repository.stakeControls().asLiveData()
    /**
     * The liveData builder only collects the bet amount while this LiveData has an active
     * observer.
     */
    val melveDorAmount = liveData { emitSource(repository.betAmount().asLiveData()) }
    val isSessionActive = userDbRepository.observePresence().asLiveData()
    val returnToGame = MutableLiveData(false)
    val shouldClose = MutableLiveData(false)
    val tutorialFinished = MutableLiveData<Unit>()

    val initialData = MutableLiveData<Any>()
    val isBettingLiveData = MutableLiveData(false)
    val balanceLiveData = MutableLiveData<Any>()
    val resultsHolder = MutableLiveData<BetDrawResults>()
    private val drawSummaryLiveData = MutableLiveData(false)
    val winAmount = MutableLiveData<BigDecimal>()
    val winSummary = WinSummaryLiveData(winAmount, drawSummaryLiveData)
    val stakeAmount = MutableLiveData<BigDecimal>()
    private val inDrawBettingState = MutableStateFlow(InDrawBettingState(false, false))
    /**
     * combine emits nothing until the footer LiveData has produced a value. After that it re-emits
     * isBettingAllowed whenever the footer or the betting state changes.
     */
    val inDrawBettingVisible = drawScreenState.asFlow()
        .combine(inDrawBettingState) { _, bettingState -> bettingState.isBettingAllowed }
        .asLiveData()

    val outageState get() = screenState.isRetry

    val errorMessage get() = screenState.error

    init {
        // Refreshes at once, before the collectors below start, so the first repository data is
        // requested on creation.
        refreshData()
        // The how-to-play screen opens on entry while the player has asked to see it again
        if (sharedPreferences.shouldShowAgain()) openHowToPlay.value = Event(Unit)
        viewModelScope.launchCatching {
            initialData.value = repository.fetchInitialData()
        }
        viewModelScope.launchCatching {
            // checkConfirmedState launches its own coroutine, so collectLatest does not cancel a
            // check that is still running when the next state arrives.
            userDbRepository.observeState().collectLatest { checkConfirmedState() }
        }
        viewModelScope.launchCatching {
            userDbRepository.balanceFlow().collectLatest { balanceLiveData.value = it }
        }
        viewModelScope.launchCatching {
            // Every presence emission, including the first, triggers another refresh; refreshData
            // launches separately, so refreshes may overlap.
            userDbRepository.observePresence().collectLatest { refreshData() }
        }
        viewModelScope.launchCatching {
            placedBetNotifier.placedBetFlow.filterNotNull().collectLatest { onNewBetPlaced(it) }
        }
        viewModelScope.launchCatching {
            weltaTorDataStore.getSoundOnFlow().collectLatest { soundLiveData.value = it }
        }
        viewModelScope.launchCatching {
            properties.getLoadingFlag().collectLatest {
                // copy keeps the current isBettingAllowed value and only mirrors the
                // bet-in-progress flag.
                inDrawBettingState.value = inDrawBettingState.value.copy(isBetInProgress = it)
            }
        }
        viewModelScope.launchCatching {
            repository.drawStates().collectLatest { drawState.value = it }
        }
        viewModelScope.launchCatching {
            repository.betAmount().collectLatest { stakeAmount.value = it }
        }
        // Also refreshes on every draw update; started last, after all other collectors.
        observeDrawUpdates()
    }

    /**
     * Returns without showing anything if any winning bet is no longer open. An empty win list
     * passes the check, so the dialog is still raised once.
     */
    private fun showWinDialogOnce(results: BetDrawResults) {
        if (results.placedBetWithWin.any { !it.isOpen }) return
        if (!isWinShown) {
            winEvent.value = Event(Unit)
            isWinShown = true
        }
    }

    /**
     * Falls back to an empty list before the first cube emission, so the callers' checks simply
     * find no cube.
     */
    private fun currentCubes(): List<DrawUiState> = (cubeUpdates.value ?: emptyList()).map { it.cube }

    private fun observeDrawUpdates() {
        viewModelScope.launchCatching {
            repository.drawUpdates().collectLatest { refreshData() }
        }
    }

    private fun restoreState() {
        if (!isStateRestored) {
            restoreFromSavedState(savedStateHandle)
            isStateRestored = true
        }
    }

    /**
     * Reports the bet and stores it with properties. If the header is not a running Timer, the bet
     * came too late for this round, so the missed-bet dialog and event are raised. Called both
     * from the notifier flow and after placeBet.
     */
    private fun onNewBetPlaced(placedBet: PlaceBetResult) {
        viewModelScope.launchCatching {
            betPlacedEvent.postValue(Event(placedBet))
            properties.addBet(placedBet.toPlacedBet())
            if (timerState.value !is Timer) {
                dialogEvent.postValue(Event(Unit))
                betMissed.postValue(Event(Unit))
            }
        }
    }

    /**
     * The onError block only reacts to AnimationInterruptedException, which moves straight to the
     * results display. When the animation flow completes normally, processDrawResults is not
     * reached from here.
     */
    private fun loadResults(results: BetDrawResults) {
        job?.cancel()
        job = viewModelScope.launchCatching(
            onError = {
                if (it is AnimationInterruptedException) {
                    processDrawResults(results)
                }
            },
        ) {
            cubeAnimationStateController.animate(results).collectLatest { drawState.value = it }
        }
    }

    /**
     * If the outage check itself throws, onError still starts the timer, so a failed check does
     * not stall the round.
     */
    private fun checkOutage() {
        job?.cancel()
        job = viewModelScope.launchCatching(onError = { startTimer() }) {
            if (repository.isOutage()) {
                screenState.setState(OutageState.instance)
            } else {
                startTimer()
            }
        }
    }

    /**
     * Passes false to the balance blocker for the duration of the drawing; the error branch passes
     * true again.
     */
    private fun startDrawing() {
        setLoading(false)
        job?.cancel()
        job = viewModelScope.launchCatching {
            isDrawingStateController.drawStates().collectLatest { drawState.value = it }
        }
        // Not stored in job, so loadResults cancelling the drawing-state collector does not cancel
        // this coroutine. The win and lucky-win checks run before the animation starts.
        viewModelScope.launchCatching(
            onError = {
                setLoading(true)
                screenState.setState(ErrorState(it))
            },
        ) {
            val results = isDrawingStateController.awaitResults()
            showWinDialogOnce(results)
            showLuckyWinIfAny(results)
            loadResults(results)
        }
    }

    /**
     * Shares dialogEvent with the missed-bet case in onNewBetPlaced; observers cannot tell the two
     * causes apart from the event.
     */
    private fun showLuckyWinIfAny(results: BetDrawResults) {
        if (results.placedBetWithWin.any { it.isDrawn }) {
            dialogEvent.value = Event(Unit)
        }
    }

    private fun refreshData() {
        viewModelScope.launchCatching {
            repository.refresh()
        }
    }

    /**
     * The first coroutine keeps drawState on the results display. The second is separate from job,
     * so cancelJob does not stop the delayed results event; only clearing viewModelScope does.
     */
    private fun processDrawResults(results: BetDrawResults) {
        job?.cancel()
        job = viewModelScope.launchCatching {
            resultsDisplayStateController.display(results).collectLatest { drawState.value = it }
        }
        viewModelScope.launchCatching {
            delay(SHOW_DELAY)
            resultsHolder.value = results
            openDrawResults.value = Event(results)
        }
    }

    private fun restoreFromSavedState(savedStateHandle: SavedStateHandle) {
        viewModelScope.launchCatching {
            repository.restoreState(savedStateHandle)
        }
    }

    /**
     * The timer flow writes every state in onEach; the empty collectLatest only keeps the flow
     * running until it ends or fails.
     */
    private fun startTimer() {
        setLoading(true)
        job?.cancel()
        job = viewModelScope.launchCatching(
            onError = { error ->
                // The timer flow ends with this exception once the countdown is over
                if (error is TimerExpiredException) {
                    // Order on expiry: switch to drawing, announce it, refresh, restore saved
                    // state once, then show loading.
                    startDrawing()
                    drawStartedEvent.value = Event(Unit)
                    refreshData()
                    restoreState()
                    screenState.setState(LoadingState)
                } else {
                    // Any other timer failure leaves the round on the error screen until onRetry
                    // is called.
                    screenState.setState(ErrorState(error))
                }
            },
        ) {
            timerStateController.timerStates()
                .onEach { drawState.value = it }
                .collectLatest { }
        }
    }

    /**
     * When confirmed, the stored bets are reset before confirmedEvent reaches observers.
     */
    private fun checkConfirmedState() {
        viewModelScope.launchCatching {
            if (weltaTorDependencies.isConfirmed()) {
                properties.reset()
                confirmedEvent.value = Event(Unit)
            }
        }
    }

    /**
     * These six members forward to errorHandler unchanged.
     */
    override val sessionState get() = errorHandler.sessionState
    override val profile get() = errorHandler.profile
    override val settings get() = errorHandler.settings
    override val cart get() = errorHandler.cart
    override val orders get() = errorHandler.orders
    override val notifications get() = errorHandler.notifications

    /**
     * Despite the name, this only enables or disables the balance fetching blocker.
     */
    fun setLoading(isAllowed: Boolean) {
        balanceFetchingBlocker.setEnabled(isAllowed)
    }

    /**
     * requireNotNull throws if no bet amount has been collected yet; otherwise the stake and flag
     * are saved and the data refreshed.
     */
    fun onSale(isEnabled: Boolean) {
        viewModelScope.launchCatching {
            repository.saveBetSettings(requireNotNull(stakeAmount.value), isEnabled)
            refreshData()
        }
    }

    override fun primaryAction() {
        onRetry()
    }

    override val errorVisible get() = screenState.isError

    override fun onCleared() {
        super.onCleared()
        inDrawBettingController.cancel()
        job?.cancel()
    }

    override val errorState get() = screenState.state

    fun state() = screenState.state

    suspend fun handleError(throwable: Throwable) = errorHandler.handleBetFailure(throwable)

    fun ready() = screenState.isReady

    fun loading() = screenState.isLoading

    fun isError() = screenState.isError

    fun onHelpClicked() {
        showInfoEvent.value = Event(Unit)
    }

    fun onInfoClicked() {
        showInfoEvent.value = Event(Unit)
    }

    /**
     * Ignored while a bet is already being placed or when no cube is ready for confirmation.
     */
    fun onAction() {
        if (properties.getLoadingFlag().value) return
        if (currentCubes().none { it is ReadyForConfirmationCube }) return
        placeBet()
    }

    /**
     * The loading flag is set before the request and cleared on both success and failure. A
     * UserNotLoggedInException leads to navigation; every other error goes to handleError.
     */
    private fun placeBet() {
        viewModelScope.launchCatching(
            onError = { e ->
                properties.getLoadingFlag().value = false
                if (e is UserNotLoggedInException) navigateEvent.value = Event(Unit) else handleError(e)
            },
        ) {
            trackingEvent.value = Event(MenuAction.CONFIRM_BET)
            properties.getLoadingFlag().value = true
            val placedBet = repository.placeBet(BetRequest.RANDOM)
            onNewBetPlaced(placedBet)
            properties.getLoadingFlag().value = false
        }
    }

    fun onReload() {
        onRetry()
    }

    override val liveData get() = screenVisibility

    /**
     * Uses the first cube in the clicked column. Undecided cubes show a message, and animated or
     * waiting cubes open details. Hidden cubes and empty columns do nothing.
     */
    fun onColumnClick(columnType: BetSide) {
        when (val cube = currentCubes().firstOrNull { it.columnType == columnType }) {
            is NewCube, is ReadyForConfirmationCube -> showMessageEvent.value = Event(Unit)
            is AnimatedCube -> showDetailEvent.value = Event(cube.toBrileRoArgument())
            is WaitingCube -> showDetailEvent.value = Event(cube.toBrileRoArgumentFromSummary())
            is HiddenCube, null -> Unit
        }
    }

    fun onDrawSummaryScreenChanged(isOnDrawSummaryScreenWithWin: Boolean) {
        drawSummaryLiveData.value = isOnDrawSummaryScreenWithWin
    }

    fun onCloseClicked() {
        closeEvent.value = Event(Unit)
    }

    override fun secondaryAction() {
        showInfoEvent.value = Event(Unit)
    }

    fun onRandomNumbersClicked() {
        viewModelScope.launchCatching {
            trackingEvent.value = Event(MenuAction.RANDOM_NUMBERS)
            repository.generateRandomNumbers()
        }
    }

    /**
     * Stops only the current phase collector; coroutines launched outside job keep running.
     */
    fun cancelJob() {
        job?.cancel()
    }

    fun onSelectNumbersClicked() {
        trackingEvent.value = Event(MenuAction.SELECT_NUMBERS)
        showMessageEvent.value = Event(Unit)
    }

    val retryState get() = screenState.isRetry

    /**
     * Resets everything for a new round, then starts the chain with the outage check. The order
     * matters: unblock balance, reset in-draw betting, show content, clear stored bets.
     */
    override fun onRetry() {
        setLoading(true)
        inDrawBettingController.reset()
        screenState.setState(ContentState)
        properties.reset()
        checkOutage()
    }

    companion object {
        /**
         * Example: a ready cube with stake 2 gives a possible win of 20000; with no ready cube the
         * value is 1.
         */
        private val MULTIPLIER = BigDecimal(10000)

        // Wait before the displayed draw results are stored
        private val SHOW_DELAY = 3.toDuration(DurationUnit.SECONDS)
    }
}
