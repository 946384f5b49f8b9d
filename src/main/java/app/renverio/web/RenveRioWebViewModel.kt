/*
 * Loads a link from the link builder and the user's current state once, on creation. It then
 * publishes the link, with player and session headers, through webState, whose URL is null until
 * then.
 */
package app.renverio.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.UserRepository
import app.di7.launchSafely
import cz.garrimex.loterie.core.website.UrlWithHeaders
import gamelink.GameWidgetLinkBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class RenveRioWebViewModel(
    private val userRepository: UserRepository,
    private val renveRioLinkBuilder: GameWidgetLinkBuilder,
) : ViewModel() {
    val webState = MutableStateFlow(RenveRioWebState(null))

    init {
        loadUrlWithHeaders()
    }

    private fun loadUrlWithHeaders() {
        viewModelScope.launchSafely {
            val url = renveRioLinkBuilder.buildHraLink()
            // Only the first emitted user state is read, so later changes to the user state do not
            // update the headers.
            val state = userRepository.observeState().first()
            val headers =
                mutableMapOf<String, String>()
                    .apply {
                        // Each header is added only when its value is non-null, so the map can end
                        // up empty.
                        state.playerId?.let {
                            put("X-PLAYER-ID", it)
                        }
                    }.apply {
                        state.token?.let {
                            put("X-Session-Token", it)
                        }
                    }.toMap()
            webState.value = RenveRioWebState(UrlWithHeaders(url, headers))
        }
    }
}
