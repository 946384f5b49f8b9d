package model

/**
 * Where the e-scratch lists' refresh stands: never started, running, done, or failed on the full list.
 */
sealed interface RefreshState {
    data object Empty : RefreshState
    data object Loading : RefreshState
    data object Loaded : RefreshState
    data class Failed(val throwable: Throwable) : RefreshState
}
