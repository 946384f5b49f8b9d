/*
 * Models the lobby screen as loading, loaded sections with a live-stream scroll flag, or a
 * failure.
 */
package app.melledor

import app.betting.types.LobbySection

sealed interface ContentState {
    data object Loading : ContentState
    data class Content(
        val components: List<LobbySection>,
        val scrollToLiveStream: Boolean
    ) : ContentState
    data class Error(val throwable: Throwable) : ContentState
}
