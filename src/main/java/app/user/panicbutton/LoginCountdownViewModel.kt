/*
 * Loads the first logged-in user and follows that user's OTP requirement, turning each non-null
 * model from the stream into a Countdown state for the dialog. A null model sends retryEvent
 * instead, and a failure while loading or collecting becomes an Error state. publishMessage later
 * sends the current countdown's info link through messageEvent.
 */
package app.user.panicbutton

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.FlowUtils
import app.ids.UserSyncRepository
import app.brand2.ExclusionRepository
import kotlinx.coroutines.flow.MutableStateFlow

class LoginCountdownViewModel(
    private val userRepository: UserSyncRepository,
    private val panicButton: ExclusionRepository,
) : ViewModel() {

    /**
     * Starts as Loading and is written only by observeCountdown; publishMessage reads it.
     */
    val state: MutableStateFlow<LoginCountdownState> = MutableStateFlow(LoginCountdownState.Loading)
    val retryEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val messageEvent: MutableLiveData<Event<String>> = MutableLiveData()

    init {
        observeCountdown()
    }

    fun retry() {
        retryEvent.value = Event(Unit)
    }

    fun observeCountdown() {
        FlowUtils.launchSafely(
            viewModelScope,
            onError = { exception ->
                state.emit(LoginCountdownState.Error(exception))
            }
        ) {
            state.emit(LoginCountdownState.Loading)

            val user = userRepository.getFirstLoggedUser()

            // A null model leaves state untouched, so the screen keeps showing Loading or the last
            // Countdown while retryEvent fires.
            panicButton.observeOtpRequirement(user.playerId, user.token).collect { model ->
                if (model != null) {
                    state.emit(
                        LoginCountdownState.Countdown(model)
                    )
                } else {
                    retryEvent.value = Event(Unit)
                }
            }
        }
    }

    /**
     * Does nothing unless the state is a Countdown whose infoButtonLink is non-null.
     */
    fun publishMessage() {
        (state.value as? LoginCountdownState.Countdown)?.model?.infoButtonLink?.let { message ->
            messageEvent.value = Event(message)
        }
    }
}
