/*
 * Turns the widget screen's navigation arguments and stored user, tracking and consent state into
 * one WidgetSettings value, and turns host-page callbacks and button taps into one-shot LiveData
 * events for the screen. The settings flow starts in init and runs for as long as viewModelScope
 * does. Its latest value in consentsEvent is also what onRetry re-sends. Button handlers check the
 * widget mapped from the navigation arguments, so some taps do nothing on other widgets. Page
 * links come from WidgetLinkBuilder, which is a suspend call and so runs inside a launched
 * coroutine.
 */
package app.bravovel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import hostpage.callback.HostPageJsCallback
import app.preferences.ConsentDeclined
import app.preferences.SettingsStore
import app.preferences.UserRepository
import app.state.ContentState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.widget.WidgetMapper
import consent.service.ConsentRepository
import cz.garrimex.hostpage.widget.Widget
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BravoVelViewModel(
    private val bravoVel: ConsentRepository,
    private val userDbRepository: UserRepository,
    private val widgetLinkBuilder: WidgetLinkBuilder,
    preferencesRepository: SettingsStore,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleScreen, HostPageJsCallback {

    /**
     * Read once at construction, so playerId, sessionToken and widget stay fixed for the life of
     * this ViewModel.
     */
    private val navArgs = WidgetFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val store = ScreenStateViewModel(LoadingState)
    private val bravoVelLiveData = store.isError
    val openPageEvent = MutableLiveData<Event<Any>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val gamesLobbyEvent = MutableLiveData<Event<Unit>>()
    val rgLimitsEvent = MutableLiveData<Event<Unit>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val purposeEvent = MutableLiveData<Event<WidgetSettings>>()
    val consentsEvent = MutableLiveData<WidgetSettings>()
    private val errorFlow = store.error

    private val widget = WidgetMapper.map(navArgs.widget)

    init {
        viewModelScope.launch {
            // A new WidgetSettings is built whenever any of the three flows emits, but only after
            // each has emitted at least once.
            combine(userDbRepository.observeState(), preferencesRepository.getTrackingInWidgetsFlow(), createConsentsFlow()) { userDbState, trackingInWidgets, consents ->
                // Values passed in navigation arguments take precedence over the stored user state
                WidgetSettings(
                    isAnonymous = navArgs.playerId == null
                            && navArgs.sessionToken == null
                            && userDbState is ConsentDeclined,
                    playerId = navArgs.playerId ?: userDbState.playerId,
                    token = navArgs.sessionToken ?: userDbState.token,
                    isTrackingInWidgetsEnabled = trackingInWidgets,
                    wecomaConsents = consents
                )
            }.distinctUntilChanged().collectLatest {
                // distinctUntilChanged drops settings equal to the previous ones, so observers see
                // a change only when a field really differs.
                consentsEvent.value = it
            }
        }
    }

    private fun createConsentsFlow(): Flow<String> {
        // Each new identifier set is mapped to a consent string for a fixed list of three
        // purposes: analytics, marketing and third-party content.
        return userDbRepository.observeIdentifiers().map {
            bravoVel.buildWebViewConsents(it, listOf(
                Purpose.ANALYTICS,
                Purpose.MARKETING,
                Purpose.THIRD_PARTY_CONTENT
            ))
        }
    }

    fun reset() {
        // Leaves the error or loading state held by store and shows content.
        store.postState(ContentState)
    }

    override fun onRetry() {
        // Replays the last built settings as a one-shot purposeEvent. If no settings have been
        // collected yet, a retry does nothing.
        consentsEvent.value?.let {
            purposeEvent.value = Event(it)
        }
    }

    override val errorVisible: LiveData<Boolean> get() = bravoVelLiveData

    override val errorState: LiveData<Throwable?> get() = errorFlow

    /**
     * Known keys map to their own events. Any other key, including null, becomes an open-page link
     * built from that key and customInfo.
     */
    override fun onCustomEvent(key: String?, customInfo: String?) {
        // Launched because building the open-page link is a suspend call. postValue is used for
        // every branch.
        viewModelScope.launch {
            if (key == KEY_GAMES_LOBBY) {
                emitGamesLobbyEvent()
            } else if (key == KEY_RG_LIMITS) {
                rgLimitsEvent.postValue(Event(Unit))
            } else {
                openPageEvent.postValue(Event(widgetLinkBuilder.buildOpenPageUri(key, customInfo)))
            }
        }
    }

    fun onExternalLobbyClicked() {
        // Only takes effect when this screen shows the EXTERNAL_SUBSCRIPTION widget.
        runIfWidgetPresent(Widget.EXTERNAL_SUBSCRIPTION) {
            emitExternalLobbyEvent()
        }
    }

    fun onGamesLobbyClicked() {
        // Unlike onGamesLobbyWidgetClicked, this method does not check which widget is shown.
        emitGamesLobbyEvent()
    }

    fun onCloseClicked() {
        closeEvent.postValue(Event(Unit))
    }

    fun onDismissClicked() {
        runIfWidgetPresent(Widget.EXTERNAL_SUBSCRIPTION) {
            emitDismissEvent()
        }
    }

    /** The subscription's payment page has taken the payment: its screen is dismissed as paid. */
    override fun onDepositSucceeded() = onDismissClicked()

    fun onGamesLobbyWidgetClicked() {
        runIfWidgetPresent(Widget.EXTERNAL_SUBSCRIPTION) {
            emitGamesLobbyEvent()
        }
    }

    private fun runIfWidgetPresent(vararg widgets: Widget, action: () -> Unit) {
        // Uses equality against each listed widget. For example, when the mapped widget is
        // anything other than EXTERNAL_SUBSCRIPTION, the action is skipped.
        if (widget in widgets) {
            action()
        }
    }

    private fun emitDismissEvent() {
        dismissEvent.postValue(Event(Unit))
    }

    private fun emitGamesLobbyEvent() {
        gamesLobbyEvent.postValue(Event(Unit))
    }

    private fun emitExternalLobbyEvent() {
        gamesLobbyEvent.postValue(Event(Unit))
    }

    companion object {
        private const val KEY_GAMES_LOBBY = "GamesLobby"
        private const val KEY_RG_LIMITS = "RGLimits"
    }

}
