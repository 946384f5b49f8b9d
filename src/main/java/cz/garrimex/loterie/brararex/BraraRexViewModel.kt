/*
 * Turns the player results from the ticket repository into a page URL with request headers and
 * publishes them as screen state. The session token is read once from the navigation arguments and
 * decides which link the builder produces. The only mutable state is the last seen player ID,
 * which the collector compares against to set the reload flag. The state starts as Loading and is
 * replaced by Content on each emission that has a new player ID.
 */
package cz.garrimex.loterie.brararex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import cz.garrimex.loterie.core.website.UrlWithHeaders
import app.defaults.filterNotNullValues
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.brararex.BraraRexRequestBuilder
import app.user.data.TicketRepository

class BraraRexViewModel(
    private val userDao: TicketRepository,
    private val linkBuilder: BraraRexRequestBuilder,
    generalIntegrationInteractorImpl: ChatInteractorImpl,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), GeneralIntegrationInteractor by generalIntegrationInteractorImpl {

    /**
     * A null value makes every state use the results link; otherwise the bet link is built from
     * it.
     */
    private val sessionToken = BraraRexFragmentArgs.fromSavedStateHandle(savedStateHandle).betId
    private var playerId: String? = null

    private val stateFlow =
        MutableStateFlow<BraraRexState>(BraraRexState.Loading)

    init {
        viewModelScope.launchSafely {
            // Emissions with the same token are dropped, so a change to the session token alone produces no
            // new state.
            userDao.getResultsFlow()
                .distinctUntilChangedBy { it?.playerId }
                .collectLatest {
                    // collectLatest cancels this block if a newer value arrives while the link is
                    // being built, so only the latest result sets the state.
                    val link = buildLinkUrl()
                    // Null entries are removed, so for example a null player ID with token "a"
                    // sends only X-Session-Token, and a null result sends no headers.
                    val httpHeaders =
                        mapOf("X-Session-Token" to it?.token, "X-PLAYER-ID" to it?.playerId)
                            .filterNotNullValues()
                    // The page is reloaded only when the player changes.
                    val userHasChanged = playerId != it?.playerId
                    // Starts as null, so the first emission counts as a change unless its player
                    // ID is also null.
                    playerId = it?.playerId
                    stateFlow.value = BraraRexState.Content(
                        UrlWithHeaders(
                            link,
                            httpHeaders,
                        ),
                        userHasChanged = userHasChanged,
                    )
                }
        }
    }


    private suspend fun buildLinkUrl(): String {
        return if (sessionToken != null) {
            linkBuilder.placeBet(sessionToken)
        } else {
            linkBuilder.fetchResults()
        }
    }

    /**
     * Callers get the same mutable instance that the collector writes to.
     */
    internal fun getStateFlow(): MutableStateFlow<BraraRexState> = stateFlow
}
