package webcontent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import app.preferences.UserRepository
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.webview.bottomsheet.WebViewUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

/** What the web bottom sheet shows: its page with the player's headers, null until they are read. */
data class BottomSheetWebViewState(
    val urlWithHeaders: UrlWithHeaders?,
)

/**
 * The web bottom sheet (arguments: the page's `url` and its `useCase`): the page with the player's session headers,
 * its JavaScript bridge (GeneralIntegrationInteractor), and, for the fun park, the page's way back to the app: a
 * started page that is no web address (an app link) is the sheet's result ([resultUrl]).
 */
class BottomSheetWebViewModel(
    userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), GeneralIntegrationInteractor by ChatInteractorImpl() {

    private val useCase = savedStateHandle.get<WebViewUseCase>("useCase") ?: WebViewUseCase.DEFAULT

    private val mutableState = MutableStateFlow(BottomSheetWebViewState(null))
    val state: StateFlow<BottomSheetWebViewState> = mutableState

    private val results = Channel<String>(Channel.BUFFERED)
    val resultUrl: Flow<String> = results.receiveAsFlow()

    init {
        val url = savedStateHandle.get<String>("url").orEmpty()
        viewModelScope.launchSafely {
            val user = userRepository.observeState().first()
            val headers = listOfNotNull(
                user.playerId?.let { "X-PLAYER-ID" to it },
                user.token?.let { "X-Session-Token" to it },
            ).toMap()
            mutableState.value = BottomSheetWebViewState(UrlWithHeaders(url, headers))
        }
    }

    fun onPageStarted(url: String) {
        val scheme = url.substringBefore(':', "")
        if (useCase == WebViewUseCase.FUN_PARK && scheme.isNotEmpty() && scheme != "http" && scheme != "https") {
            results.trySend(url)
        }
    }
}
