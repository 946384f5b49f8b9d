/*
 * Holds the state of a game screen. It fetches the game record once, using the id from the saved
 * arguments, and joins it with the user state to build a Content state that carries a link and
 * session headers. A Fail state written by error callbacks takes precedence over that content. UI
 * actions publish one-shot events through LiveData. observeLoginState must be called to watch
 * presence, and its shared consentShown flag decides whether an absence asks for consent or
 * reopens the game, and whether a later presence counts as a login.
 */
package cz.garrimex.loterie.casino.game.ui

import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.loterie.casino.game.data.model.GameResponse
import cz.garrimex.loterie.core.website.UrlWithHeaders
import api2.GameDependencies
import app.common.event.Event
import gamelink.GameWidgetLinkBuilder
import app.games.GameRepository
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import app.preferences.ConsentDeclined
import app.preferences.SettingsStore
import app.preferences.UserRepository
import app.defaults.filterNotNullValues
import app.di7.launchSafely
import app.di7.stateInWithTimeout

class GameViewModel(
    private val userDbRepository: UserRepository,
    private val gameDetailRepository: GameRepository,
    private val preferencesRepository: SettingsStore,
    private val linkBuilder: GameWidgetLinkBuilder,
    generalIntegrationInteractorImpl: ChatInteractorImpl,
    private val dependencies: GameDependencies,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    GeneralIntegrationInteractor by generalIntegrationInteractorImpl {

    private val gameId: String = GameArgs.fromSavedStateHandle(savedStateHandle).gameId

    /**
     * Stays false until the first presence value is handled. While it is false, an absent user
     * triggers the consent event and a present user does not count as a login.
     */
    private var consentShown = false

    val openGameEvent = MutableLiveData<Event<Unit>>()
    val loginEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<Any>>()
    override val closeEvent = MutableLiveData<Event<Unit>>()
    val consentEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent = MutableLiveData<Event<Unit>>()

    private var collectJob: Job? = null

    private val gameResponseState = MutableStateFlow<GameResponse?>(null)
    private val contentState = MutableStateFlow<UiState.Fail?>(null)

    /**
     * Emits null while consent is declined or the game is not fetched yet, so uiState shows
     * Loading. Otherwise it builds Content, and the !! means a user state without playerId or
     * token throws inside the combine.
     */
    private val combinedState = combine(
        gameResponseState,
        userDbRepository.observeState(),
    ) { game, state ->
        when (state) {
            is ConsentDeclined -> null
            else -> {
                if (game == null) return@combine null
                val playerId = state.playerId!!
                val token = state.token!!
                val url =
                    linkBuilder.buildGameLink(
                        gameId,
                        PlayMode.MONEY
                    )
                val headers =
                    mapOf(
                        "X-Session-Token" to state.token,
                        "X-PLAYER-ID" to state.playerId,
                    ).filterNotNullValues()
                // enableLogging reads only the current tracking preference each time the combine
                // runs, so a later change to it is picked up only when game or user state emits
                // again.
                UiState.Content(
                    playerId = playerId,
                    token = token,
                    id = game.id,
                    name = game.name,
                    codeName = game.codeName,
                    orientation = game.orientation,
                    playMode = PlayMode.MONEY,
                    urlWithHeaders = UrlWithHeaders(url, headers),
                    enableLogging = preferencesRepository.getTrackingInWidgetsFlow().first(),
                )
            }
        }
    }
    /**
     * A Fail in contentState wins over content, and Loading shows only while both are null.
     * distinctUntilChanged drops a rebuilt Content that equals the previous one.
     */
    val uiState = stateInWithTimeout(
        combine(
            combinedState,
            contentState,
        ) { c, e ->
            e ?: c ?: UiState.Loading
        }.distinctUntilChanged(),
        UiState.Loading,
    )
    init {
        refreshGame()
    }

    fun openGame() {
        openGameEvent.setValue(Event(Unit))
    }

    fun triggerReload() {
        reloadEvent.setValue(Event(Unit))
    }

    /**
     * Setting the same value again would be ignored by StateFlow, so null is set first to make
     * combinedState rebuild Content from the kept game.
     */
    fun reemitGameResponse() {
        gameResponseState.apply {
            val currentState = value
            value = null
            value = currentState
        }
    }

    fun observeLoginState() {
        // Cancelling the earlier collector keeps two collections from both updating consentShown
        // and posting duplicate events.
        collectJob?.cancel()
        collectJob = viewModelScope.launchSafely {
            userDbRepository.observePresence()
                .collect { isPresent ->
                    when {
                        // The first absence asks for consent, and every later absence reopens the
                        // game instead.
                        !consentShown && !isPresent -> {
                            consentEvent.postValue(Event(Unit))
                            consentShown = true
                        }

                        consentShown && !isPresent -> {
                            openGameEvent.postValue(Event(Unit))
                            consentShown = true
                        }

                        else -> {
                            // A login while the game is open (after an absence) closes it, if consent is granted;
                            // the player present from the start is no login (the screen opens only for them).
                            if (consentShown && dependencies.awaitConsent()) {
                                loginEvent.postValue(Event(Unit))
                            }
                            consentShown = true
                        }
                    }
                }
        }
    }

    /**
     * Fetches only when no game is cached, and otherwise re-emits the cached one. Clearing
     * contentState at the end removes any Fail, so uiState falls back to content or Loading.
     */
    private fun refreshGame() {
        val state = gameResponseState.value
        if (state == null) {
            viewModelScope.launchSafely(onError = ::handleFetchGameError) {
                gameResponseState.value = gameDetailRepository.fetchGame(gameId)
            }
        } else {
            // force re-emit existing game data into workflow
            gameResponseState.value = null
            gameResponseState.value = state
        }
        contentState.value = null
    }

    /**
     * NoSuchElementException closes the screen, and any other fetch failure becomes a Fail state
     * shown by uiState.
     */
    private fun handleFetchGameError(throwable: Throwable) {
        when (throwable) {
            is NoSuchElementException -> {
                closeEvent.postValue(Event(Unit))
            }

            else -> {
                contentState.value =
                    UiState.Fail(
                        throwable = throwable
                    )
            }
        }
    }

    fun requestConsent() {
        consentEvent.value = Event(Unit)
    }

    /**
     * Connect and host-lookup codes become an IOException and every other code an
     * IllegalStateException, so a connectivity failure reaches the Fail state with its own type.
     */
    fun onWebViewError(errorCode: Int) {
        val throwable = when (errorCode) {
            WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_HOST_LOOKUP -> {
                IOException("WebView internet connection error")
            }

            else -> {
                IllegalStateException("Unknown WebView error")
            }
        }
        contentState.value = UiState.Fail(throwable = throwable)
    }

    fun onSslError() {
        contentState.value = UiState.Fail(
            throwable = IllegalStateException("SSL error")
        )
    }

    fun retry() {
        refreshGame()
    }

    /**
     * The built page link is delivered as a String through errorEvent, whose payload type is Any.
     */
    fun fetchAuthUrl(redirectTo: String?, authTokenHint: String?) {
        viewModelScope.launchSafely {
            val url = linkBuilder.buildOpenPageUri(
                key = redirectTo,
                customInfo = authTokenHint
            ).toString()
            errorEvent.value = Event(url)
        }
    }

    fun requestNavigate() {
        navigateEvent.value = Event(Unit)
    }
}
