/*
 * Exposes a game-limits URL carrying the logged user's headers and an event stream, and forwards
 * all GeneralIntegrationInteractor calls to the injected ChatInteractorImpl. Construction starts
 * two coroutines in viewModelScope. One builds gameLimitsUrl once from the first logged user. The
 * other watches the logged-user flow for as long as the model lives.
 */
package app.talviren

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import app.bravovel.GameLimitsLinkBuilder
import app.preferences.ConsentDeclined
import cz.garrimex.loterie.core.website.UrlWithHeaders
import kotlinx.coroutines.flow.MutableStateFlow

internal class TalviRenViewModel(
    private val generalIntegrationInteractorImpl: ChatInteractorImpl,
    gameLimitsLinkBuilder: GameLimitsLinkBuilder,
    userRepository: UserSyncRepository
) : ViewModel(), GeneralIntegrationInteractor by generalIntegrationInteractorImpl {

    /**
     * Stays null until the first coroutine has fetched the logged user, so collectors must handle
     * null.
     */
    val gameLimitsUrl = MutableStateFlow<UrlWithHeaders?>(null)

    val events = MutableLiveData<Event<Unit>>()

    init {
        viewModelScope.launchSafely {
            val loggedUser = userRepository.getFirstLoggedUser()
            gameLimitsUrl.value = UrlWithHeaders(
                url = gameLimitsLinkBuilder.build(),
                headers = mapOf(
                    "X-PLAYER-ID" to loggedUser.playerId,
                    "X-Session-Token" to loggedUser.token
                )
            )
        }
        viewModelScope.launchSafely {
            userRepository.observeLoggedUserFlow().collect { sdkUser ->
                if (sdkUser is ConsentDeclined) {
                    // Fires each time the flow emits a ConsentDeclined user; all other emissions
                    // are ignored.
                    events.value = Event(Unit)
                }
            }
        }
    }
}
