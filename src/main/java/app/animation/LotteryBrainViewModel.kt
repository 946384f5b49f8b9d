/*
 * Connects the shake state machine to the screen. Its speed, range and text streams are wrapped in
 * TriggeredLiveData that share one refresh trigger. Its enabled stream, together with the fetched
 * rule, drives CombinedNumbersLiveData. Construction starts loading the rules and moves the screen
 * state from loading to content, or to error. Once numbers exist, loadTicketNumbers turns them
 * into a ticket event, while the remaining methods forward UI input to the state machine or post
 * one-shot events.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.ids2.TicketFlowFactory
import app.lottery.sequence.ShakeEvent
import app.rules.RulesRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.LotteryRule
import com.airbnb.lottie.LottieComposition

/**
 * ViewModel that forwards events to the brain state machine, exposes its state
 * and builds tickets from the generated Eurojackpot numbers.
 */
class LotteryBrainViewModel(
    private val lazyBrainStateMachine: ShakeStateMachine,
    private val ticketFlowFactory: TicketFlowFactory,
    private val rulesRepository: RulesRepository
): ViewModel(), LifecycleScreen {

    /**
     * All three TriggeredLiveData below share this trigger, and triggerRefresh stores a new Any
     * each time, so every refresh is a distinct value.
     */
    private val refreshTrigger = MutableLiveData<Any>()
    val ticketState = TriggeredLiveData(refreshTrigger, lazyBrainStateMachine.speedLiveData)
    val numbersState = TriggeredLiveData(refreshTrigger, lazyBrainStateMachine.rangeLiveData)
    val ticketFlow = TriggeredLiveData(refreshTrigger, lazyBrainStateMachine.textLiveData)
    /**
     * Starts as true, and toggleNumbersVisible flips it on each call.
     */
    private val numbersVisible = MutableLiveData(true)
    val brainFlow = lazyBrainStateMachine.enabledLiveData

    // Eurojackpot number generation
    private val numbersInput = MutableLiveData<LotteryRule>()
    /**
     * brainFlow serves as the visibility flag here, so numbers are emitted only while the state
     * machine reports enabled as true and a rule has been loaded.
     */
    val combinedNumbers = CombinedNumbersLiveData(brainFlow, numbersInput)

    // UI events
    val navigationEvents = MutableLiveData<Event<Unit>>()
    val prizeInfo = MutableLiveData<Event<TicketAndFlow>>()
    val loadErrors = MutableLiveData<Event<Throwable>>()
    val errorEvents = MutableLiveData<Event<LottieComposition>>()

    private val uiState = ScreenStateViewModel(LoadingState)

    val uiStateEvents get() = uiState

    val numbersVisibleState: MutableLiveData<Boolean> get() = numbersVisible

    /**
     * A retry repeats the whole load, so the screen goes back to LoadingState before fetching
     * again.
     */
    override fun onRetry() = loadInitialState()

    override val errorVisible: LiveData<Boolean> get() = uiState.isError

    override val errorState: LiveData<Throwable?> get() = uiState.error

    init {
        loadInitialState()
    }

    /**
     * Loads the Eurojackpot rules used for number generation.
     */
    private fun loadInitialState() {
        viewModelScope.launchSafely(
            onError = { error ->
                uiStateEvents.postState(ErrorState(error))
            }
        ) {
            uiStateEvents.postState(LoadingState)
            // Assigning value rather than posting it requires this block to run on the main
            // thread, and it feeds the rule source of combinedNumbers.
            numbersInput.value = rulesRepository.fetchRules(LotteryTag.EUROJACKPOT)
            // This line is reached only when fetchRules returns, so a thrown error never leaves
            // the screen in ContentState.
            uiStateEvents.postState(ContentState)
        }
    }

    fun showInfoPopup() {
        navigationEvents.value = Event(Unit)
    }

    fun triggerRefresh() {
        refreshTrigger.value = Any()
    }

    fun setLottieAnimation(lottie: LottieComposition) {
        errorEvents.value = Event(lottie)
    }

    fun stopBrain() {
        lazyBrainStateMachine.onTick()
    }

    /**
     * Creates a ticket from the currently generated numbers.
     */
    fun loadTicketNumbers() {
        viewModelScope.launchSafely(
            onError = { error ->
                loadErrors.value = Event(error)
            }
        ) {
            // If no numbers have been emitted yet, for example while rules are loading or the
            // brain is disabled, the block ends without a ticket and without an error event.
            val result = combinedNumbers.value ?: return@launchSafely
            val generatedTicket = ticketFlowFactory.generateEuroJackpotTicket(
                firstStrip = result.primaryNumbers,
                secondStrip = result.secondaryNumbers
            )
            prizeInfo.value = Event(generatedTicket)
        }
    }

    fun retryBrain() {
        // Same as handleStateEvent(ShakeEvent.ON_RETRY).
        lazyBrainStateMachine.onShakeEvent(ShakeEvent.ON_RETRY)
    }

    fun handleStateEvent(stateEvent: ShakeEvent) {
        lazyBrainStateMachine.onShakeEvent(stateEvent)
    }

    fun setAnimationSpeed(speed: Float) {
        lazyBrainStateMachine.onAcceleration(speed)
    }

    fun toggleNumbersVisible() {
        // If the value were ever null, not() is skipped and the value stays null.
        numbersVisible.value = numbersVisible.value?.not()
    }

}
