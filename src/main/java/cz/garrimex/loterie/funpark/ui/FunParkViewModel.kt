package cz.garrimex.loterie.funpark.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.config3.RemoteConfigRepository
import app.di7.launchSafely
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import app.preferences.UserRepository
import cz.garrimex.loterie.core.website.UrlWithHeaders
import gamelink.GameWidgetLinkBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import my.FunParkState

/**
 * The fun park (FunParkFragment): the games' web page with the player's headers. The page's links open in the web
 * sheet (openUrlEvent); the sheet's result (an app link: the page it opened is done) loads the park again and
 * refreshes the balance. A park that the remote configuration marks closed says so and leaves (closeEvent(true)).
 */
class FunParkViewModel(
    private val userRepository: UserRepository,
    private val linkBuilder: GameWidgetLinkBuilder,
    private val remoteConfig: RemoteConfigRepository,
) : ViewModel() {

    private val state = MutableStateFlow(ScaffoldFunParkUiState())
    val uiState: StateFlow<ScaffoldFunParkUiState> = state

    val openUrlEvent: LiveData<Event<String>> = MutableLiveData()

    /** Leaves the park; true shows the closed message first. */
    val closeEvent: LiveData<Event<Boolean>> = MutableLiveData()

    val statusBarUpdateEvent: LiveData<Event<Unit>> = MutableLiveData()

    /**
     * The page's JavaScript bridge: a link opens in the web sheet, the page's close leaves the park; deep links, chat
     * and PDFs are the screen's navigation (collectNavigationEvents). The bridge calls come on the page's thread.
     */
    val interactor: GeneralIntegrationInteractor = object : GeneralIntegrationInteractor by ChatInteractorImpl() {
        override fun openUrl(url: String) = (openUrlEvent as MutableLiveData).postValue(Event(url))
        override fun closeWeb() = (this@FunParkViewModel.closeEvent as MutableLiveData).postValue(Event(false))
    }

    /** The page's history saved when the screen paused; a new view restores it instead of loading the page. */
    var webViewState: Bundle? = null
        private set

    fun storeWebViewState(state: Bundle) {
        webViewState = state
    }

    /** Each start checks that the park is open; the first one loads its page. */
    fun onScreenStarted() {
        viewModelScope.launchSafely {
            val parkState = runCatching { remoteConfig.getBottomMenu().funParkState }.getOrNull()
            if (parkState == FunParkState.CLOSED) {
                (closeEvent as MutableLiveData).value = Event(true)
            } else if (state.value.webRequest == null) {
                val user = userRepository.observeState().first()
                val headers = listOfNotNull(
                    user.playerId?.let { UrlWithHeaders.HEADER_PLAYER_ID to it },
                    user.token?.let { UrlWithHeaders.HEADER_SESSION to it },
                ).toMap()
                val request = ScaffoldFunParkUiState.WebRequest(UrlWithHeaders(linkBuilder.buildHraLink(), headers))
                state.update { it.copy(webRequest = request) }
            }
        }
    }

    fun onPageFinished(url: String, canGoBack: Boolean) {
        state.update { it.copy(canGoBack = canGoBack) }
    }

    /** The web sheet's page is done (it went to an app link): the park's page is loaded again, the balance fetched. */
    fun onResultUrl(url: String) {
        state.update { it.copy(webRequest = it.webRequest?.copy(shouldReload = true)) }
        (statusBarUpdateEvent as MutableLiveData).value = Event(Unit)
    }

    fun onWebViewUpdated() {
        state.update { it.copy(webRequest = it.webRequest?.copy(shouldReload = false)) }
    }
}
