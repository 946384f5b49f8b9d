package panic.ui

import app.model.screen.Details

/**
 * The permanently excluded dialog's state: loading the texts of the national register's block, showing them, or the
 * error of their load.
 */
sealed class PanicUiState {
    object Loading : PanicUiState()
    data class LoadedState(val details: Details) : PanicUiState()
    data class ErrorState(val error: Throwable) : PanicUiState()
}
