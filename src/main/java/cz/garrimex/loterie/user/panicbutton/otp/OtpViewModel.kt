/*
 * Drives a one-time-code confirmation screen for self-exclusion: on creation it loads the screen
 * model for the last logged email, and `uiState` merges that model with the countdown, typed code,
 * load error and loading flag. `start` must be called to request a code and begin the resend
 * countdown. `submitOtp` sends the typed code with the request built from the navigation payload.
 * It then turns the result into a countdown, close or error-message event. The loaded model is
 * shared state: it sets the countdown length and supplies the error texts.
 */
package cz.garrimex.loterie.user.panicbutton.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.SettingsStore
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import app.common.event.Event
import app.brand2.ExclusionRepository
import domain.SetExclusionResult
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.viewmodel.LiveDataOwner
import app.viewmodel.WinCheckViewModel
import app.model.screen.Otp as OtpModel
import timing.CountdownTiming
import app.block.BlockEventsFactory
import app.ids.UserSyncRepository

class OtpViewModel(
    private val panicButton: ExclusionRepository,
    private val userRepository: UserSyncRepository,
    private val preferencesRepository: SettingsStore,
    private val popAfterLogoutDelegate: WinCheckViewModel,
    trackerFactory: BlockEventsFactory,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LiveDataOwner by popAfterLogoutDelegate {

    /**
     * The payload is read once from the navigation arguments and stays fixed for this view model's
     * life. It selects the tracker events, builds both server requests and picks the success
     * event.
     */
    private val payload = ExclusionOtpFragmentArgs.fromSavedStateHandle(savedStateHandle).otpPayload
    private val tracker = trackerFactory.createEventsFor(payload)

    private val otpState = MutableStateFlow<OtpModel?>(null)
    private val secondsLeft = MutableStateFlow<Int?>(null)
    private val otpInput = MutableStateFlow("")
    private val errorFlow = MutableStateFlow<Throwable?>(null)
    private val loadingFlow = MutableStateFlow(false)

    val errorMessage = MutableLiveData<Event<String>>()
    val countdownEvent = MutableLiveData<Event<CountdownUseCase>>()
    val closeEvent = MutableLiveData<Event<Unit>>()

    /**
     * A load error takes precedence over everything, so a loaded model plus an error still yields
     * Error. Content needs a loaded model; with neither an error nor a model, the state is
     * Progress.
     */
    val uiState: StateFlow<OtpState> =
        stateInWithTimeout(
            combine(
                otpState,
                secondsLeft,
                otpInput,
                errorFlow,
                loadingFlow
            ) { otpModel, seconds, input, error, loading ->
                when {
                    error != null -> OtpState.Error(error)
                    otpModel != null -> OtpState.Content(
                        otpModel,
                        seconds,
                        input,
                        loading
                    )
                    else -> OtpState.Progress
                }
            },
            OtpState.Progress
        )

    /**
     * Holds the running countdown so that a new one can cancel it first; otherwise two loops would
     * write `secondsLeft` alternately.
     */
    private var countdownJob: Job? = null

    /**
     * Shared user-change observation is bound before the model load is launched, and the
     * code-verification event is tracked last.
     */
    init {
        bindScope(viewModelScope)
        observeErrors()
        tracker.showCodeVerification()
    }

    fun bindScope(scope: CoroutineScope) {
        popAfterLogoutDelegate.observeUserChanges(scope)
    }

    /**
     * Loads the screen details rather than watching errors. A previous error is cleared only after
     * a successful load, so a failed retry keeps the screen in Error.
     */
    fun observeErrors() {
        viewModelScope.launchSafely(onError = { errorFlow.emit(it) }) {
            otpState.emit(null)
            val lastEmail = preferencesRepository.getLastLoggedEmail()
            val model = panicButton.loadDetails(lastEmail)
            errorFlow.emit(null)
            otpState.emit(model)
        }
    }

    private fun requestOtp() {
        // On failure the countdown is stopped and cleared, so the resend timer does not keep
        // running for a code that was never requested.
        viewModelScope.launchSafely(onError = {
            countdownJob?.cancel()
            secondsLeft.value = null
            errorMessage.value = Event("")
        }) {
            val user = userRepository.getFirstLoggedUser()
            val exclusionRequest = payload.toTrackerPayload()
            panicButton.requestOtp(user.playerId, user.token, exclusionRequest)
        }
    }

    private fun clearOtpInput() {
        otpInput.value = ""
    }

    private fun startCountdown() {
        // Falls back to 20 seconds when the OTP details are not loaded yet
        var secondsToCount = otpState.value?.resendOtpIntervalSeconds ?: 20

        // Cancelling here makes repeated `start` calls restart the count instead of stacking
        // loops.
        countdownJob?.cancel()

        countdownJob = viewModelScope.launch {
            val countdownFlow = flow {
                // The value is captured when the countdown starts. With an interval of 3 it emits
                // 3, 2, 1, waiting one tick delay after each, then null. An interval of 0 or less
                // emits only null.
                while (secondsToCount > 0) {
                    emit(secondsToCount)
                    delay(CountdownTiming.tickDelay())
                    secondsToCount--
                }

                emit(null)
            }

            // A null written here marks the countdown as finished in the Content state.
            countdownFlow.collect {
                secondsLeft.value = it
            }
        }
    }

    fun onOtpChanged(value: String) {
        otpInput.value = value
    }

    fun submitOtp() {
        // The loading flag is reset on failure. No error message is posted then, so the user only
        // sees the loading end.
        viewModelScope.launchSafely(onError = { loadingFlow.value = false }) {
            loadingFlow.value = true

            val user = userRepository.getFirstLoggedUser()
            val exclusionRequest = payload.toTrackerPayload()
            val res = panicButton.setSelfExclusion(
                user.playerId,
                user.token,
                otpInput.value,
                exclusionRequest
            )

            // Every non-OK result shows the loaded model's matching text, or an empty one if no
            // model is loaded, and clears the typed code.
            when (res) {
                SetExclusionResult.OK -> {
                    tracker.showBlockGame()

                    // A permanent exclusion closes the screen. Default and period exclusions go on
                    // to different countdown flows.
                    when (payload) {
                        OtpPayload.Default -> {
                            countdownEvent.value = Event(CountdownUseCase.DEFAULT)
                        }
                        is OtpPayload.Period -> {
                            countdownEvent.value = Event(CountdownUseCase.LONGER)
                        }
                        OtpPayload.Permanent -> {
                            closeEvent.value = Event(Unit)
                        }
                    }
                }
                SetExclusionResult.WRONG_OTP -> {
                    errorMessage.value = Event(otpState.value?.incorrectOtpText ?: "")
                    clearOtpInput()
                }
                SetExclusionResult.EXPIRED_OTP -> {
                    errorMessage.value = Event(otpState.value?.expiredOtpText ?: "")
                    clearOtpInput()
                }
                SetExclusionResult.OTP_LIMIT_REACHED -> {
                    errorMessage.value = Event(otpState.value?.otpLimitReachedText ?: "")
                    clearOtpInput()
                }
                SetExclusionResult.UNKNOWN -> {
                    errorMessage.value = Event("")
                    clearOtpInput()
                }
            }

            loadingFlow.value = false
        }
    }

    /**
     * `requestOtp` only launches the request, so the input is cleared and the countdown starts
     * before the server answers.
     */
    fun start() {
        tracker.showResendEmail()
        requestOtp()
        clearOtpInput()
        startCountdown()
    }
}
