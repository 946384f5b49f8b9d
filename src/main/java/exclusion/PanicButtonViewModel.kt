/*
 * Drives a screen that offers longer exclusion periods. It loads period options from
 * ExclusionRepository, choosing the call by the navigation payload, and merges the loaded model,
 * the OTP processing state, the selected period and any load error into one uiState flow.
 * Confirming looks up the selected period, tracks it and submits it to the OTP handler as a
 * Period. Closing either moves to the LESS_THAN_MONTH step or posts a finish event, depending on
 * the payload.
 */
package exclusion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.block.BlockEventData
import app.common.event.Event
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import app.model.screen.ExclusionPeriod
import app.model.screen.LongExclusion as LongExclusionModel
import app.brand2.ExclusionRepository
import app.tracking4.DefaultTracker
import app.viewmodel.LiveDataOwner
import app.viewmodel.WinCheckViewModel
import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionPayload
import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionPayload.LESS_THAN_MONTH
import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionPayload.LESS_THAN_WEEK
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload.Period
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import app.panicbutton.viewmodel.PanicButtonViewModel as RequestOtpHandler

class PanicButtonViewModel(
    private val panicButton: ExclusionRepository,
    private val popAfterLogoutDelegate: WinCheckViewModel,
    private val requestOtpHandler: RequestOtpHandler,
    private val tracker: DefaultTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LiveDataOwner {

    /**
     * Read once at construction; it decides which repository call loads the periods and what
     * closing the screen does.
     */
    private val exclusionPayload = LongExclusionFragmentArgs.fromSavedStateHandle(savedStateHandle).longExclusionPayload
    private val exclusionFlow = MutableStateFlow<LongExclusionModel?>(null)
    /**
     * Holds the text of the picked period, not the period itself; confirm later matches periods by
     * this text, so with duplicate texts the first match wins.
     */
    private val selectedPeriodId = MutableStateFlow<String?>(null)
    /**
     * Set by a failed load and reset to null by the next successful one.
     */
    private val errorFlow = MutableStateFlow<Throwable?>(null)

    // An error wins over loaded content; progress is shown until content arrives
    val uiState: StateFlow<UiState> = stateInWithTimeout(
        combine(
            exclusionFlow, otpRequestFlow, selectedPeriodId, errorFlow
        ) { exclusionModel, otpRequestState, selectedPeriod, error ->
            when {
                error != null -> UiState.Error(error)
                exclusionModel != null -> UiState.Content(exclusionModel, otpRequestState, selectedPeriod)
                else -> UiState.Progress
            }
        },
        UiState.Progress
    )

    val navigateEvents = MutableLiveData<Event<LongExclusionPayload>>()
    val finishEvents = MutableLiveData<Event<Unit>>()

    override val liveData
        get() = popAfterLogoutDelegate.liveData

    val otpRequestState
        get() = requestOtpHandler.otpRequiredEvent

    val otpRequestError
        get() = requestOtpHandler.excludedEvent

    val otpRequestLoading
        get() = requestOtpHandler.unknownEvent

    val otpRequestFlow
        get() = requestOtpHandler.processingState

    /**
     * The logout and OTP helpers get viewModelScope before loading starts, and the popup view is
     * tracked once per ViewModel instance.
     */
    init {
        attachLogoutScope(viewModelScope)
        attachRequestOtpScope(viewModelScope)
        observeExclusionState()
        trackPopupLonger()
    }

    fun observeExclusionState() {
        // Failures from either load go to errorFlow, which makes uiState show Error.
        viewModelScope.launchSafely(onError = { errorFlow.emit(it) }) {
            // LESS_THAN_WEEK loads records; any other payload, such as LESS_THAN_MONTH, loads
            // items.
            val exclusionModel = if (exclusionPayload != LESS_THAN_WEEK) {
                panicButton.loadItems()
            } else {
                panicButton.loadRecords()
            }

            // The error is cleared before the model is emitted, so calling this again after a
            // failure reaches Content instead of staying on Error.
            errorFlow.emit(null)
            exclusionFlow.emit(exclusionModel)
        }
    }

    private fun trackExtendBlockClick() {
        tracker.track(null, event = BlockEventData(action = "blockLonger", label = "widget.block.longer.extendBlock"))
    }

    private fun trackPopupLonger() {
        tracker.track(null, event = BlockEventData(action = "popupLonger", label = "game.block.longer"))
    }

    /**
     * The second param joins duration and unit, then lowercases them; for example, duration 7 with
     * a unit that prints as DAY gives "7day".
     */
    private fun trackBlockGame(period: ExclusionPeriod) {
        tracker.track(null, event = BlockEventData(
            action = "blockGame",
            params = mapOf("1" to "widget.block.longer", "2" to "${period.duration}${period.unit}".lowercase())
        ))
    }

    fun attachLogoutScope(scope: CoroutineScope) {
        popAfterLogoutDelegate.observeUserChanges(scope)
    }

    fun attachRequestOtpScope(coroutineScope: CoroutineScope) {
        requestOtpHandler.attachScope(coroutineScope)
    }

    /**
     * Always tracks the click. LESS_THAN_WEEK then moves to the LESS_THAN_MONTH step,
     * LESS_THAN_MONTH posts finish, and any other payload posts nothing.
     */
    fun onCloseClicked() {
        trackExtendBlockClick()
        when (exclusionPayload) {
            LESS_THAN_WEEK -> {
                navigateEvents.value = Event(LESS_THAN_MONTH)
            }

            LESS_THAN_MONTH -> {
                finishEvents.value = Event(Unit)
            }
        }
    }

    fun onExclusionPeriodSelected(exclusionPeriod: ExclusionPeriod) {
        selectedPeriodId.value = exclusionPeriod.text
    }

    fun onConfirmClicked() {
        // Returns without tracking or requesting while no model has loaded; otherwise it uses the
        // period whose text equals the stored selection.
        val exclusionPeriod = exclusionFlow.value?.periods
            ?.first { it.text == selectedPeriodId.value } ?: return

        trackBlockGame(exclusionPeriod)
        requestOtp(Period(exclusionPeriod.unit, exclusionPeriod.duration))
    }

    fun requestOtp(payload: OtpPayload) {
        requestOtpHandler.submitOtp(payload)
    }
}
