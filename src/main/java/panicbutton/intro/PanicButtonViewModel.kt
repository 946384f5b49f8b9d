/*
 * Builds the intro screen state by combining four flows: the fetched intro, the last load error,
 * the request handler's processing flag and the checkbox choice. Setup in init attaches both
 * delegates to viewModelScope, starts the fetch and tracks a popup event. A block click tracks the
 * action and then submits a default OTP payload to the handler. The handler's events are exposed
 * as getters, and LiveDataOwner is delegated to the logout delegate.
 */
package panicbutton.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely as launchDefaultContext
import app.di7.stateInWithTimeout as convertToState
import app.model.screen.Intro as IntroModel
import app.viewmodel.LiveDataOwner
import app.viewmodel.WinCheckViewModel as PopAfterLogoutViewModel
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import app.block.BlockEventData as TrackingEvent
import app.brand2.ExclusionRepository as PanicButtonRepository
import app.panicbutton.viewmodel.PanicButtonViewModel as RequestOtpHandler
import app.tracking4.DefaultTracker as Tracker

internal class PanicButtonViewModel(
    private val panicButton: PanicButtonRepository,
    private val popAfterLogoutDelegate: PopAfterLogoutViewModel,
    private val requestOtpHandler: RequestOtpHandler,
    private val tracker: Tracker,
) : ViewModel(), LiveDataOwner by popAfterLogoutDelegate {

    private val checkBoxState = MutableStateFlow(false)
    private val introState = MutableStateFlow<IntroModel?>(null)
    private val errorState = MutableStateFlow<Throwable?>(null)
    /**
     * The branch order sets priority: error first, then content, then progress. If the intro is
     * loaded and a later fetch fails, the screen shows Error even though intro is not null.
     * Progress is the starting value until the combined flow emits.
     */
    private val uiState: StateFlow<ExclusionIntroState> = convertToState(
        combine(
            introState,
            errorState,
            otpState,
            checkBoxState,
        ) { intro, error, loading, checkBoxChecked ->
            when {
                error != null -> {
                    ExclusionIntroState.Error(throwable = error)
                }

                // The block button is enabled only while the checkbox is checked.
                intro != null -> ExclusionIntroState.Content(
                    intro = intro,
                    loadingVisible = loading,
                    checkBoxState = checkBoxChecked,
                    buttonEnabled = checkBoxChecked,
                )

                else -> ExclusionIntroState.Progress
            }
        },
        ExclusionIntroState.Progress,
    )

    /**
     * Both delegates receive viewModelScope before the fetch starts, so the handler has a scope
     * before any request can reach it.
     */
    init {
        attachPopAfterLogoutScope(viewModelScope)
        attachRequestOtpScope(viewModelScope)
        observeIntro()
        tracker.track(
            screen = null,
            TrackingEvent("popup", "game.block"),
        )
    }

    /**
     * A successful fetch clears the earlier error, so a retry after a failure turns the state back
     * into Content. A failed fetch leaves any intro already loaded in place.
     */
    fun observeIntro() {
        viewModelScope.launchDefaultContext(
            onError = {
                errorState.emit(it)
            },

            ) {
            val intro = panicButton.fetchSettings()
            introState.emit(intro)
            errorState.emit(null)
        }
    }

    val moleLiveData get() = requestOtpHandler.otpRequiredEvent
    val blackHoleLiveData get() = requestOtpHandler.excludedEvent
    val checkBoxLiveData get() = requestOtpHandler.unknownEvent
    /**
     * The getter reads the handler's flow each time it is called, so combine observes the
     * handler's own processing flag.
     */
    val otpState: MutableStateFlow<Boolean> get() = requestOtpHandler.processingState

    val state: StateFlow<ExclusionIntroState>
        get() = uiState


    fun attachPopAfterLogoutScope(scope: CoroutineScope) {
        popAfterLogoutDelegate.observeUserChanges(scope)
    }

    fun attachRequestOtpScope(coroutineScope: CoroutineScope) {
        requestOtpHandler.attachScope(coroutineScope)
    }

    /**
     * StateFlow ignores a value equal to the current one, so setting the same flag twice does not
     * rebuild the state.
     */
    fun setCheckBoxChecked(checked: Boolean) {
        checkBoxState.value = checked
    }

    /**
     * The tracking event is recorded before the OTP request is submitted, so it is logged even if
     * the request later fails.
     */
    fun onBlockGameClicked() {
        val firstParams = mapOf(
            "1" to "widget",
            "2" to "2days",
        )
        tracker.track(
            screen = null,
            TrackingEvent(
                action = "blockGame",
                params = firstParams,
            )
        )
        requestOtp(payload = OtpPayload.Default)
    }

    /**
     * The payload is passed to the handler unchanged.
     */
    fun requestOtp(payload: OtpPayload) {
        requestOtpHandler.submitOtp(payload)
    }
}
