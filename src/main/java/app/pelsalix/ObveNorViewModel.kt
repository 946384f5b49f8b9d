/*
 * Loads a web page for the signed-in user and exposes the URL, the screen state and one-shot
 * events to the view. Construction calls loadPage, which collects the user flow and builds a URL
 * from the items loader or a forced history entry. It then stores session and player-id headers
 * and emits both together through pageUrlEvent. A null user gives EmptyState, a failure gives
 * ErrorState, and lifecycle callbacks post events, with onPause fetching rules into tokenEvent.
 */
package app.pelsalix

import app.common.event.Event
import app.di7.launchSafely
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
    /**
     * Kept between calls so emitUrl reuses the last user's headers; it stays empty until a
     * non-null user arrives.
     */
    private var headers: Map<String, String> = emptyMap()
    val viewState = ScreenStateViewModel(LoadingState)
    val pageUrlEvent: MutableLiveData<UrlWithHeaders> = MutableLiveData()
    val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val backPressEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val homeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val hostCloseEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val tokenEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val errorEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    override val errorVisible: LiveData<Boolean> = viewState.isError
    override val errorState: LiveData<Throwable?> = viewState.error

    val canGoBack: LiveData<Boolean>
        get() = webViewNavImpl.primaryFlag

    val canGoForward: LiveData<Boolean>
        get() = webViewNavImpl.secondaryFlag

    // The page's back and forward requests (ScreenEvents' reload and close) for the web view.
    val webViewCurrent get() = webViewNavImpl.reloadEvent
    val webViewNext get() = webViewNavImpl.closeEvent

    /**
     * The last entry is the page loadLastPage reloads; goBack drops an entry before reloading.
     */
    var history: ArrayList<String> = ArrayList()

    init {
        // Loading starts at construction, so the view first sees LoadingState.
        loadPage()
    }

    fun emitUrl(url: String) {
        pageUrlEvent.value = UrlWithHeaders(url, headers)
    }

    fun goBack() {
        if (history.isNotEmpty()) {
            // With history [a, b, c] this removes c and reloads b; with only [a] it removes a and
            // loadLastPage then does nothing.
            history.removeAt(history.size - 1)
            loadLastPage()
        }
    }

    fun updateFlags(canGoBack: Boolean, canGoForward: Boolean) {
        webViewNavImpl.updateFlags(canGoBack, canGoForward)
    }

    fun loadLastPage() {
        if (history.isNotEmpty()) loadPage(history.last())
    }

    private fun loadPage(forcedUrl: String? = null) {
        viewState.postState(LoadingState)
        // Reload only when the signed-in player changes
        val userDataFlow = userDao.getResultsFlow()
            .distinctUntilChangedBy { user -> extractPlayerId(user) }
        // Cancelling first keeps a single collector, so two flows can't both emit URLs or
        // overwrite headers.
        loadJob?.cancel()
        loadJob = viewModelScope.launchSafely(onError = { cause -> viewState.postState(ErrorState(cause)) }) {
            // collectLatest cancels work for an older user value when a new one arrives.
            userDataFlow.collectLatest { userData ->
                when (userData) {
                    null -> viewState.postState(EmptyState)
                    else -> {
                        // A forced URL from history takes priority over the loader's URL.
                        val url = forcedUrl ?: obveNorLinkBuilder.loadItems()
                        // Set before emitUrl, which reads this field when it builds the
                        // UrlWithHeaders.
                        headers = mapOf("X-Session-Token" to userData.token, "X-PLAYER-ID" to userData.playerId)
                        emitUrl(url)
                        viewState.postState(ContentState)
                    }
                }
            }
        }
    }

    /**
     * A null user maps to a null key, so signing out or in counts as a change of player.
     */
    private fun extractPlayerId(c: UserEntity?) = c?.playerId

    override fun onDestroy() {
        backPressEvent.postValue(Event(Unit))
    }

    override fun onPause() {
        // A rules-fetch failure goes to errorEvent and leaves viewState as it was.
        viewModelScope.launchSafely(onError = { errorEvent.value = Event(Unit) }) {
            val string = obveNorRepository.fetchRules()
            tokenEvent.value = Event(string)
        }
    }

    override fun onResume() {
        homeEvent.postValue(Event(Unit))
    }

    override fun onCreate() {
        hostCloseEvent.postValue(Event(Unit))
    }

    override fun onStop() {
        refreshEvent.postValue(Event(Unit))
    }

    override fun onRetry() {
        // Retry passes no forced URL, so the loader's URL is used rather than the history entry.
        loadPage()
    }
}
