package app.pelsalix

import app.common.event.Event
import app.coroutines.safeLaunch
import app.obvenor.ObveNorRepository
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import app.integration.model.UserEntity
import app.lifecycle.events.LifecycleListener
import app.state.ContentState
import app.state.EmptyState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.toolbar.ScreenEvents
import app.toolbar.ScreenEventsImpl
import app.user.data.TicketRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrimex.loterie.core.website.UrlWithHeaders
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class ObveNorViewModel(private val userDao: TicketRepository, private val obveNorRepository: ObveNorRepository, private val obveNorLinkBuilder: PelsaLixItemsLoader, private val webViewNavImpl: ScreenEventsImpl, private val generalIntegrationInteractorImpl: ChatInteractorImpl) : ViewModel(), LifecycleScreen, LifecycleListener, GeneralIntegrationInteractor by generalIntegrationInteractorImpl, ScreenEvents by webViewNavImpl {
    private var loadJob: Job? = null
    private var headers: Map<String, String?> = emptyMap()
    val viewState = ScreenStateViewModel(LoadingState)
    val urlEvent: MutableLiveData<UrlWithHeaders> = MutableLiveData()
    val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val backPressEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val homeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val closeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val tokenEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val errorEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    override val stateLiveData: LiveData<Boolean> = viewState.isError
    override val errorLiveData: LiveData<Throwable> = viewState.error

    override val canGoBack: LiveData<Boolean>
        get() = webViewNavImpl.backEnabled

    override val canGoForward: LiveData<Boolean>
        get() = webViewNavImpl.forwardEnabled

    var history: ArrayList<String> = ArrayList()

    init {
        loadPage()
    }

    fun emitUrl(url: String) {
        // Called before any user has loaded, this sends an empty header map.
        urlEvent.value = UrlWithHeaders(url, headers)
    }

    fun goBack() {
        if (history.isNotEmpty()) {
            history.remove(history.last())
            // If the removal emptied the history, nothing is reloaded.
            loadLastPage()
        }
    }

    override fun updateFlags(canGoBack: Boolean, canGoForward: Boolean) {
        webViewNavImpl.setFlags(canGoBack, canGoForward)
    }

    fun loadLastPage() {
        if (history.isNotEmpty()) loadPage(history.last())
    }

    private fun loadPage(forcedUrl: String? = null) {
        viewState.postState(LoadingState)
        // Reload only when the signed-in player changes
        val userDataFlow = userDao.getResultsFlow()
            .distinctUntilChangedBy { user -> extractPlayerId(user) }
        // Cancel any earlier load first, so that after retry() or loadLastPage() only one
        // collector keeps emitting URLs and states.
        loadJob?.cancel()
        loadJob = viewModelScope.safeLaunch(onError = { cause -> viewState.postState(ErrorState(cause)) }) {
            // collectLatest cancels an unfinished loadItems() when a different player arrives, so
            // a stale URL is never emitted.
            userDataFlow.collectLatest { userData ->
                when (userData) {
                    null -> viewState.postState(EmptyState)
                    else -> {
                        // A URL from history skips the builder, so going back reloads that exact
                        // page.
                        val url = forcedUrl ?: obveNorLinkBuilder.loadItems()
                        // Must be set before emitUrl(), which reads this field. On a null user it
                        // keeps the previous player's values.
                        headers = mapOf("X-Session-Token" to userData.sessionToken, "X-PLAYER-ID" to userData.playerId)
                        emitUrl(url)
                        viewState.postState(ContentState)
                    }
                }
            }
        }
    }

    private fun extractPlayerId(c: UserEntity?) = c?.playerId

    override fun back() {
        backPressEvent.postValue(Event(Unit))
    }

    override fun pause() {
        // Failures go to errorEvent, not viewState, so the screen keeps its current state.
        viewModelScope.safeLaunch(onError = { errorEvent.value = Event(Unit) }) {
            val string = obveNorRepository.fetchRules()
            tokenEvent.value = Event(string)
        }
    }

    override fun resume() {
        homeEvent.postValue(Event(Unit))
    }

    override fun start() {
        closeEvent.postValue(Event(Unit))
    }

    override fun stop() {
        refreshEvent.postValue(Event(Unit))
    }

    override fun retry() {
        loadPage()
    }
}
