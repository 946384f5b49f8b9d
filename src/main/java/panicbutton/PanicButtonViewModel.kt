/*
 * Drives a self-exclusion countdown screen. On creation it links the delegate to user changes and
 * starts observing the first logged user's exclusion, publishing countdowns through a state flow.
 * Block requests report their result as one-shot Events on three LiveData, chosen by the cool-off
 * status the repository returns. Success tracking depends on the use case read from the saved
 * navigation arguments, which must be present when the view model is built.
 */
package panicbutton

import app.ids.UserSyncRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import domain.CoolOffStatus
import app.model.screen.Countdown as CountdownModel
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionPayload
import app.common.event.Event
import app.block.BlockEventData
import app.brand2.ExclusionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectIndexed
import app.viewmodel.LiveDataOwner
import app.viewmodel.WinCheckViewModel
import app.tracking4.DefaultTracker

class PanicButtonViewModel(
    private val userRepository: UserSyncRepository,
    private val panicButton: ExclusionRepository,
    private val popupAfterLogoutDelegate: WinCheckViewModel,
    private val tracker: DefaultTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LiveDataOwner by popupAfterLogoutDelegate {

    /**
     * This is read once at construction; INTRO turns off success tracking in trackCountdown.
     */
    private val countdownUseCase: CountdownUseCase = CountdownFragmentArgs.fromSavedStateHandle(savedStateHandle).usecase

    /**
     * Starts as Empty and is reset to Empty each time launchObservers runs; Error carries any
     * failure from the observation coroutine.
     */
    val eventFlow = MutableStateFlow<CountdownState>(CountdownState.Empty)
    val blockResult = MutableLiveData<Event<Unit>>()
    val shortExclusionResult = MutableLiveData<Event<LongExclusionPayload>>()
    val longExclusionResult = MutableLiveData<Event<Unit>>()

    init {
        // Links the delegate's user-change observation to viewModelScope, so it ends when the view
        // model is cleared.
        attachScope(viewModelScope)
        launchObservers()
    }

    private fun trackCountdown(countdown: CountdownModel) {
        val action = when (countdownUseCase) {
            CountdownUseCase.INTRO -> null
            CountdownUseCase.DEFAULT -> "game.block.success"
            CountdownUseCase.LONGER -> "game.block.longer.success"
        } ?: return
        // For example, totalDuration 7 with a unit that prints as DAYS gives the label "7days".
        val label = "${countdown.totalDuration}${countdown.totalDurationUnit}".lowercase()
        val map = mapOf("2" to label)
        val event = BlockEventData(
            action = "popupSuccess",
            label = action,
            params = map
        )
        tracker.track(null, event)
    }

    fun launchObservers() {
        viewModelScope.launchSafely(
            onError = { eventFlow.emit(CountdownState.Error(it)) }
        ) {
            eventFlow.emit(CountdownState.Empty)
            val user = userRepository.getFirstLoggedUser()
            panicButton.observeExclusion(playerId = user.playerId, sessionToken = user.token)
                .collectIndexed { index, countdown ->
                    if (countdown != null) {
                        // Only the first emitted countdown is tracked
                        if (index == 0) {
                            trackCountdown(countdown)
                        }
                        eventFlow.emit(CountdownState.Loaded(countdown))
                    } else {
                        blockResult.value = Event(Unit)
                    }
                }
        }
    }

    fun attachScope(scope: CoroutineScope) {
        popupAfterLogoutDelegate.observeUserChanges(scope)
    }

    fun emitBlockSuccess() {
        blockResult.value = Event(Unit)
    }

    private fun trackBlockLonger() {
        val trackBlockData = BlockEventData(
            action = "blockLonger",
            label = "widget.block.success.blockLonger"
        )
        tracker.track(null, trackBlockData)
    }

    fun requestBlock() {
        // This is tracked before the request starts, so the event is sent even if the request
        // later fails.
        trackBlockLonger()
        // Any failure while fetching the user or the status produces the same plain block result
        // as NONE.
        viewModelScope.launchSafely(
            onError = { blockResult.value = Event(Unit) }
        ) {
            val user = userRepository.getFirstLoggedUser()

            // Each cool-off status goes to one LiveData. NONE goes to blockResult, the two shorter
            // ranges go to shortExclusionResult with a matching payload, and MORE_THAN_MONTH goes
            // to longExclusionResult.
            when (panicButton.checkCoolOff(user.playerId, user.token)) {
                CoolOffStatus.NONE -> blockResult.value = Event(Unit)
                CoolOffStatus.LESS_THAN_WEEK -> shortExclusionResult.value = Event(LongExclusionPayload.LESS_THAN_WEEK)
                CoolOffStatus.LESS_THAN_MONTH -> shortExclusionResult.value = Event(LongExclusionPayload.LESS_THAN_MONTH)
                CoolOffStatus.MORE_THAN_MONTH -> longExclusionResult.value = Event(Unit)
            }
        }
    }
}
