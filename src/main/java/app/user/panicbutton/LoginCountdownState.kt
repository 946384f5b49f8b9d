package app.user.panicbutton

import app.model.screen.LoginCountdown

/**
 * The login countdown's screen: progress until the exclusion and texts arrive, then the countdown; a failure shows
 * the error.
 */
sealed interface LoginCountdownState {
    data object Loading : LoginCountdownState

    data class Countdown(val model: LoginCountdown) : LoginCountdownState

    data class Error(val throwable: Throwable) : LoginCountdownState
}
