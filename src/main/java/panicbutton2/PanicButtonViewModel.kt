package panicbutton2

import Cr.Q_2
import Cr.h_2
import app.block.BlockEventData
import androidx.lifecycle.I_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import app.brand2.ExclusionRepository
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import app.viewmodel.LiveDataOwner
import logout.PopAfterLogoutDelegate
import app.model.screen.PermanentExclusionModel
import otp.RequestOtpHandler
import app.tracking4.DefaultTracker
import zr.P_2

/**
 * Shows the permanent exclusion screen. The status is loaded once on creation, and OTP requests
 * and results come from requestOtpHandler.
 */
class PanicButtonViewModel(
    private val panicButton: ExclusionRepository,
    private val popAfterLogoutDelegate: PopAfterLogoutDelegate,
    private val requestOtpHandler: RequestOtpHandler,
    private val tracker: DefaultTracker,
) : ViewModel(), LiveDataOwner {

    private val resultState = Q_2.a<PermanentExclusionModel?>(null)
    private val checkedState = Q_2.a(false)
    private val errorState = Q_2.a<Throwable?>(null)

    // An error takes precedence over a loaded result; without either the screen shows progress.
    val viewStateAsFlow = stateInWithTimeout(
        this,
        h_2.m(
            resultState,
            getOtpStateFlow(),
            checkedState,
            errorState,
        ) { result: PermanentExclusionModel?, isOtpProcessing: Boolean, isChecked: Boolean, error: Throwable? ->
            when {
                error != null -> PermanentExclusionState.Error(error)
                // The OTP processing and checked flags reach the UI only in Content. While in
                // Progress or Error they are kept but not shown.
                result != null -> PermanentExclusionState.Content(result, isOtpProcessing, isChecked)
                else -> PermanentExclusionState.Progress
            }
        },
        PermanentExclusionState.Progress,
    )

    val abandonEvent = I_2<Event<Unit>>()

    /**
     * The delegate and OTP handler are bound to viewModelScope before anything is loaded, so their
     * work is tied to this ViewModel's lifetime.
     */
    init {
        bindScope(viewModelScope)
        bindCoroutineScope(viewModelScope)
        collectPanicState()
        trackPopup()
    }

    fun getPrimaryEvent() = requestOtpHandler.requestOtp

    fun getOtpStateFlow() = requestOtpHandler.otpProcessingStateFlow

    fun getSecondaryEvent() = requestOtpHandler.handledOtp

    fun getTertiaryEvent() = requestOtpHandler.errors

    override fun getLiveData() = popAfterLogoutDelegate.getLiveData()

    /**
     * Can be called again to retry. A failure is stored in errorState instead of being thrown, and
     * any earlier result is kept.
     */
    fun collectPanicState() {
        viewModelScope.launchSafely(
            onError = { error -> errorState.a(error) },
        ) {
            val status = panicButton.fetchStatus()
            // The error is cleared before the result is set because an error outranks a result in
            // viewStateAsFlow. A stale error would otherwise hide the new status after a retry.
            errorState.a(null)
            resultState.a(status)
        }
    }

    fun bindScope(scope: P_2) {
        popAfterLogoutDelegate.observeUserChanges(scope)
    }

    fun bindCoroutineScope(coroutineScope: P_2) {
        requestOtpHandler.coroutineScope = coroutineScope
    }

    fun setChecked(checked: Boolean) {
        checkedState.value = checked
    }

    fun onPanicConfirmed() {
        trackAbandon()
        abandonEvent.o(Event(Unit))
    }

    /**
     * Tracking runs before the OTP request, so it is recorded however the request ends.
     */
    fun onPermanentBlock() {
        trackBlockGame()
        sendOtp(OtpPayload.Permanent)
    }

    fun sendOtp(payload: OtpPayload) {
        requestOtpHandler.sendOtp(payload)
    }

    private fun trackPopup() {
        tracker.track(
            param = null,
            event = BlockEventData(
                action = "popup",
                label = "game.block.forever",
            ),
        )
    }

    private fun trackAbandon() {
        tracker.track(
            param = null,
            event = BlockEventData(
                action = "abandon",
                params = mapOf("1" to "widget.block.forever"),
            ),
        )
    }

    private fun trackBlockGame() {
        tracker.track(
            param = null,
            event = BlockEventData(
                action = "blockGame",
                params = mapOf("1" to "widget.block.forever", "2" to "forever"),
            ),
        )
    }
}
