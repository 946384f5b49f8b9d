package panicbutton

import app.model.screen.Countdown as CountdownModel

/**
 * The countdown screen's states (PanicButtonViewModel.eventFlow, drawn by CountdownScreen): nothing loaded yet, the
 * remaining exclusion time, or the failure of its load.
 */
sealed interface CountdownState {
    data object Empty : CountdownState

    data class Loaded(val model: CountdownModel) : CountdownState

    data class Error(val throwable: Throwable) : CountdownState
}
