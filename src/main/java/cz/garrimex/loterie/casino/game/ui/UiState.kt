/*
 * Three states the game screen renders: Loading until data exists, Fail with its cause, and
 * Content with the player session plus the game link and headers to load.
 */
package cz.garrimex.loterie.casino.game.ui

import ralverex.detail.Orientation as ScreenOrientation
import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.loterie.core.website.UrlWithHeaders

sealed interface UiState {
    data object Loading : UiState
    data class Fail(val throwable: Throwable) : UiState
    data class Content(
        val playerId: String,
        val token: String,
        val id: Int,
        val name: String,
        val codeName: String,
        val orientation: ScreenOrientation,
        val playMode: PlayMode,
        val urlWithHeaders: UrlWithHeaders,
        val enableLogging: Boolean,
    ) : UiState
}
