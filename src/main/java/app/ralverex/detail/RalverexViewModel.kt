/*
 * Builds the settings for one game screen and turns web-page callbacks into one-shot LiveData
 * events for the screen to observe. At creation, two coroutines start. One combines the user
 * state, the selected game and two preference flows into RalverexSettings and pushes each distinct
 * result into state. The other may trigger a login event. Custom page events, the exit check and
 * lifecycle callbacks either start requests through DataSource or post events. Chat, deeplink, PDF
 * and URL handling go to the ChatInteractorImpl delegate.
 */
package app.ralverex.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import app.defaults.filterNotNullValues
import app.delegate.ScreenCallbacks
import app.ralverex.DataSource
import app.ralverex.RalverexRequestFactory
import app.favourites.BetListRepository
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import app.preferences.ConsentDeclined
import app.preferences.ConsentState
import app.preferences.LoggedUser
import app.preferences.SettingsStore
import app.preferences.UserRepository
import cz.garrimex.hostpage.games.PlayMode
import cz.garrimex.loterie.core.website.UrlWithHeaders
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class RalverexViewModel(
    private val userDbRepository: UserRepository,
    private val drariraDataApi: BetListRepository,
    private val generalIntegrationInteractorImpl: ChatInteractorImpl,
    private val preferencesRepository: SettingsStore,
    private val linkBuilder: RalverexRequestFactory,
    private val ralverexDependencies: DataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel(), GeneralIntegrationInteractor by generalIntegrationInteractorImpl, ScreenCallbacks {
    /**
     * Read once from the saved navigation arguments at construction. Every request and every
     * settings object uses this same id.
     */
    private val ralverexId = RalverexArgs.fromSavedStateHandle(savedStateHandle).ralverexId

    val urlEvents = MutableLiveData<Event<String>>()
    val helpEvents = MutableLiveData<Event<Unit>>()
    val exitEvents = MutableLiveData<Event<Unit>>()
    val loginEvents = MutableLiveData<Event<Unit>>()
    val errorEvents = MutableLiveData<Event<Unit>>()
    val closeEvents = MutableLiveData<Event<Unit>>()
    val refreshEvents = MutableLiveData<Event<Unit>>()
    val sessionEvents = MutableLiveData<Event<Unit>>()

    private val stateSource: MutableLiveData<RalverexSettings> = MutableLiveData()
    /**
     * Consecutive equal settings are filtered out. Because RalverexSettings is a data class,
     * equality compares field by field.
     */
    val state: LiveData<RalverexSettings> = stateSource.distinctUntilChanged()

    init {
        // A failure passed to onError while building or collecting settings is shown to the screen
        // as an errorEvents emission.
        viewModelScope.launchSafely(
            onError = { errorEvents.value = Event(Unit) }
        ) {
            createStateFlow()
                .collectLatest { stateSource.value = it }
        }
        viewModelScope.launchSafely {
            // Runs in its own coroutine, so this fetch does not delay the settings flow. A true
            // result asks the screen for login.
            if (ralverexDependencies.fetch()) loginEvents.value = Event(Unit)
        }
    }

    /**
     * combine waits until all four sources have emitted once, then rebuilds settings whenever any
     * of them emits. The game flow emits a single value, so updateSelectedGame runs once per
     * collection. For example, flipping only the new-hostpage preference yields settings that
     * differ just in useNewSolution.
     */
    private fun createStateFlow() = combine(
        userDbRepository.observeState(),
        flow { emit(drariraDataApi.updateSelectedGame(ralverexId)) },
        preferencesRepository.getTrackingInWidgetsFlow(),
        preferencesRepository.getUseNewHostpageFlow()
    ) { user, ralverexDetail, trackingInWidgetsEnabled, useNewHostpage ->
        val mode = user.toPlayMode()
        // The mode's query value is part of the config request. A user moving from ConsentDeclined
        // to LoggedUser therefore gets MONEY instead of DEMO and a different URL.
        val path = linkBuilder.fetchGameConfig(ralverexId, mode.queryValue)
        // Session token and player id travel as request headers alongside the URL. They are also
        // copied into the settings as plain fields.
        val webHeaders = UrlWithHeaders(
            url = path.toString(),
            headers = mapOf(
                "X-Session-Token" to user.token,
                "X-PLAYER-ID" to user.playerId
            ).filterNotNullValues()
        )
        RalverexSettings(
            ralverexId = ralverexId,
            gameCode = ralverexDetail.codeName,
            orientation = ralverexDetail.orientation,
            mode = mode,
            playerId = user.playerId,
            sessionToken = user.token,
            isDebuggable = trackingInWidgetsEnabled,
            urlWithHeaders = webHeaders,
            useNewSolution = useNewHostpage
        )
    }.distinctUntilChanged()

    /**
     * A when without else compiles only if ConsentState has no other subtypes.
     */
    private fun ConsentState.toPlayMode() = when (this) {
        is ConsentDeclined -> PlayMode.DEMO
        is LoggedUser -> PlayMode.MONEY
    }

    private fun fetchRalverexUrl(cardId: String?, ticketNumber: String?) {
        viewModelScope.launchSafely {
            val result = ralverexDependencies.fetchFor(cardId, ticketNumber)
            // postValue delivers on the main thread later, so it can be called from whatever
            // dispatcher this coroutine uses.
            urlEvents.postValue(Event(result))
        }
    }

    /**
     * Every key other than "HelpGame", null included, is sent on as the card id, with customInfo
     * as the ticket number.
     */
    override fun onCustomEvent(key: String?, customInfo: String?) {
        // The help callback is not forwarded
        if (key != "HelpGame") {
            fetchRalverexUrl(key, customInfo)
        }
    }

    /**
     * Asks the cached data source and signals exit only when it answers true.
     */
    fun checkAndShowPrompt() {
        viewModelScope.launchSafely {
            val result = ralverexDependencies.fetchCached()
            if (result) {
                exitEvents.value = Event(Unit)
            }
        }
    }

    /**
     * These getters expose the delegate's streams directly, so observers see the same instances
     * the delegate emits on.
     */
    override val flowEvent get() = generalIntegrationInteractorImpl.flowEvent
    override val deeplinkEvent get() = generalIntegrationInteractorImpl.deeplinkEvent
    override val closeEvent get() = generalIntegrationInteractorImpl.closeEvent
    override val pdfEvent get() = generalIntegrationInteractorImpl.pdfEvent
    override val urlEvent get() = generalIntegrationInteractorImpl.urlEvent

    /**
     * Lifecycle callbacks only post one-shot events. The screen observing them decides what
     * refresh, close and session handling mean.
     */
    override fun onStart() { refreshEvents.postValue(Event(Unit)) }
    override fun onStop() { closeEvents.postValue(Event(Unit)) }
    override fun closeWeb() { generalIntegrationInteractorImpl.closeWeb() }
    override fun onDestroyView() { sessionEvents.postValue(Event(Unit)) }
    override fun goToLobby() { helpEvents.postValue(Event(Unit)) }
    override fun showChat(flow: String?) { generalIntegrationInteractorImpl.showChat(flow) }
    override fun openDeeplink(deeplink: String) { generalIntegrationInteractorImpl.openDeeplink(deeplink) }
    override fun openPdf(url: String) { generalIntegrationInteractorImpl.openPdf(url) }
    override fun openUrl(url: String) { generalIntegrationInteractorImpl.openUrl(url) }
    override fun onReload() { showChat(null) }
}
