package app.state

/** The screen shows its content. */
data object ContentState : ScreenLoadState

/** The screen waits for its content. */
data object LoadingState : ScreenLoadState

/** Loading failed with [error]; ScreenStateViewModel.error hands it to the error view. */
data class ErrorState(val error: Throwable) : ScreenLoadState
