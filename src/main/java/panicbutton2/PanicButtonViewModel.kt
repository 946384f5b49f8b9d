/*
 * Backs a screen that loads an exclusion status once and lets the user confirm it by OTP. On
 * creation it binds both delegates to viewModelScope, starts the status fetch and tracks a popup
 * event. The fetched status, the OTP handler's processing flag, a checkbox flag and any fetch
 * error are combined into one view state flow. Each user action records a tracking event first. It
 * then either posts an abandon event or passes an OTP payload to the OTP handler, whose events and
 * state the getters expose.
 */
package panicbutton2

import app.block.BlockEventData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import app.brand2.ExclusionRepository
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import app.viewmodel.LiveDataOwner
import app.viewmodel.WinCheckViewModel as PopAfterLogoutDelegate
import app.model.screen.PermanentExclusion as PermanentExclusionModel
import app.panicbutton.viewmodel.PanicButtonViewModel as RequestOtpHandler
import app.tracking4.DefaultTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class PanicButtonViewModel(
    private val panicButton: ExclusionRepository,
    private val popAfterLogoutDelegate: PopAfterLogoutDelegate,
    private val requestOtpHandler: RequestOtpHandler,
    private val tracker: DefaultTracker,
) : ViewModel(), LiveDataOwner {

    /**
     * Null until a fetch succeeds, so the view state stays Progress until then unless an error is
     * set.
     */
    private val resultState = MutableStateFlow<PermanentExclusionModel?>(null)
    private val checkedState = MutableStateFlow(false)
    /**
     * Set by the fetch's error handler and cleared to null on a successful fetch.
     */
    private val errorState = MutableStateFlow<Throwable?>(null)

    // An error takes precedence over a loaded result; without either the screen shows progress.
    val viewStateAsFlow = stateInWithTimeout(
        combine(
            resultState,
            getOtpStateFlow(),
            checkedState,
            errorState,
        ) { result: PermanentExclusionModel?, isOtpProcessing: Boolean, isChecked: Boolean, error: Throwable? ->
            when {
                error != null -> PermanentExclusionState.Error(error)
                // For example, a loaded result with OTP processing true and the box unchecked
                // gives Content(result, true, false).
                result != null -> PermanentExclusionState.Content(result, isOtpProcessing, isChecked)
                else -> PermanentExclusionState.Progress
            }
        },
        PermanentExclusionState.Progress,
    )

    val abandonEvent = MutableLiveData<Event<Unit>>()

    /**
     * Runs after the property initializers above, so viewStateAsFlow already exists when the fetch
     * first emits.
     */
    init {
        bindScope(viewModelScope)
        bindCoroutineScope(viewModelScope)
        collectPanicState()
        trackPopup()
    }

    fun getPrimaryEvent() = requestOtpHandler.otpRequiredEvent

    fun getOtpStateFlow() = requestOtpHandler.processingState

    fun getSecondaryEvent() = requestOtpHandler.excludedEvent

    fun getTertiaryEvent() = requestOtpHandler.unknownEvent

    override val liveData
        get() = popAfterLogoutDelegate.liveData

    fun collectPanicState() {
        viewModelScope.launchSafely(
            onError = { error -> errorState.emit(error) },
        ) {
            val status = panicButton.fetchStatus()
            // Clearing the error before storing the result lets a repeated call turn an Error
            // state back into Content.
            errorState.emit(null)
            resultState.emit(status)
        }
    }

    fun bindScope(scope: CoroutineScope) {
        popAfterLogoutDelegate.observeUserChanges(scope)
    }

    fun bindCoroutineScope(coroutineScope: CoroutineScope) {
        requestOtpHandler.attachScope(coroutineScope)
    }

    fun setChecked(checked: Boolean) {
        // Only shows in the view state once a result is loaded and no error is set.
        checkedState.value = checked
    }

    fun onPanicConfirmed() {
        trackAbandon()
        abandonEvent.value = Event(Unit)
    }

    /**
     * Goes through sendOtp, so it reaches the same handler call as any other payload.
     */
    fun onPermanentBlock() {
        trackBlockGame()
        sendOtp(OtpPayload.Permanent)
    }

    fun sendOtp(payload: OtpPayload) {
        requestOtpHandler.submitOtp(payload)
    }

    private fun trackPopup() {
        tracker.track(
            screen = null,
            event = BlockEventData(
                action = "popup",
                label = "game.block.forever",
            ),
        )
    }

    private fun trackAbandon() {
        tracker.track(
            screen = null,
            event = BlockEventData(
                action = "abandon",
                params = mapOf("1" to "widget.block.forever"),
            ),
        )
    }

    private fun trackBlockGame() {
        tracker.track(
            screen = null,
            event = BlockEventData(
                action = "blockGame",
                params = mapOf("1" to "widget.block.forever", "2" to "forever"),
            ),
        )
    }
}
