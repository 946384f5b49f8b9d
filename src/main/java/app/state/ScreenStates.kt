package app.state

/** The screen shows its content. */
data object ContentState : ErrorState2

/** The screen waits for its content. */
data object LoadingState : ErrorState2

/** Loading failed with [error]; ScreenStateViewModel.error hands it to the error view. */
data class ErrorState(val error: Throwable) : ErrorState2
