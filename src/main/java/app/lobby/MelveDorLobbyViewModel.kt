/*
 * Drives the lobby screen: it copies states from the countdown store into lobbyState, turns
 * lottery and story taps into one-shot LiveData events, and reports each selection to the tracker.
 * Item clicks, placement timers and the StateSource properties are forwarded to the injected
 * handler, which receives viewModelScope during init. Init binds that scope, logs one tracking
 * event, then starts collecting countdown states, and onCleared resets the countdown store.
 */
package app.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betting.submit.StateSource
import app.betting.types.MelveDorWithState
import app.betting.types.Story
import app.betting.types.ViewMode
import app.common.event.Event
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import app.melledor.ContentState
import app.melvedor.LobbyMelveDorViewModel
import app.errors2.LobbyFastLotteriesProvider
import cz.garrimex.data.lobby.LobbyLottery
import cz.garrimex.loterie.lobby.news.LorbeVexInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import lobby.LobbyCountdownStore
import timber.log.Timber

class MelveDorLobbyViewModel(
    private val lobbyDataApi: LobbyCountdownStore,
    private val lobbyTracker: FastLotteriesTracker,
    private val melveDorHandlerImpl: LobbyMelveDorViewModel,
) : ViewModel(),
    StateSource {
    /**
     * Each tap sets one of these Event wrappers with setValue, which LiveData requires on the main
     * thread.
     */
    val fiveMinuteLotteryEvent = MutableLiveData<Event<LobbyLottery>>()
    val nothingOrEverythingEvent = MutableLiveData<Event<Unit>>()
    val galleVanEvent = MutableLiveData<Event<Unit>>()
    val braraRexEvent = MutableLiveData<Event<Unit>>()

    /**
     * This is the only place lobby state is written; observeLobbyState is its single writer.
     */
    private val mutableLobbyStateFlow = MutableStateFlow<ContentState>(ContentState.Loading)
    /**
     * Exposes the mutable flow through stateInWithTimeout and starts as Loading until the first
     * collected state arrives.
     */
    val lobbyState = stateInWithTimeout(
        source = mutableLobbyStateFlow,
        initialValue = ContentState.Loading,
    )

    val closeEvent = MutableLiveData<Event<Unit>>()
    val lorbeVexEvent = MutableLiveData<Event<LorbeVexInfo>>()

    /**
     * Each getter reads the handler's property on every access, so these values always come from
     * the handler and are never held here.
     */
    override val sessionState get() = melveDorHandlerImpl.sessionState
    override val cart get() = melveDorHandlerImpl.cart
    override val profile get() = melveDorHandlerImpl.profile
    override val settings get() = melveDorHandlerImpl.settings
    override val orders get() = melveDorHandlerImpl.orders
    override val notifications get() = melveDorHandlerImpl.notifications
    val primaryEvents get() = melveDorHandlerImpl.primaryEvents
    val secondaryEvents get() = melveDorHandlerImpl.secondaryEvents

    init {
        // The handler gets viewModelScope first, before tracking and collection start.
        bindScope(viewModelScope)
        lobbyTracker.trackEvent(LobbyFastLotteriesProvider())
        observeLobbyState()
    }

    private fun observeLobbyState() {
        viewModelScope.launchSafely {
            // collectLatest copies each emitted state into the mutable flow, dropping work on a
            // state once a newer one arrives.
            lobbyDataApi.refreshCountdowns()
                .collectLatest { state -> mutableLobbyStateFlow.value = state }
        }
    }

    override fun onCleared() {
        // The store is reset before the base class runs its own cleanup.
        lobbyDataApi.reset()
        super.onCleared()
    }

    fun closeLorbeVex() {
        lobbyTracker.trackPlayVideo(false)
        closeEvent.setValue(Event(Unit))
    }

    /**
     * The three five-minute lotteries share one event that carries the lottery. Each one-minute
     * lottery fires its own Unit event, so observers know which one was tapped from the event
     * alone.
     */
    fun onLotteryClicked(lottery: LobbyLottery) {
        when (lottery) {
            LobbyLottery.LANNORIA,
            LobbyLottery.KENO,
            LobbyLottery.RYCHLA_6,
            -> {
                lobbyTracker.trackLobbySelect(lottery, LotteryPlacement.FIVE_MINUTE)
                fiveMinuteLotteryEvent.setValue(Event(lottery))
            }

            LobbyLottery.RYCHLE_KACKY -> {
                lobbyTracker.trackLobbySelect(lottery, LotteryPlacement.ONE_MINUTE)
                galleVanEvent.setValue(Event(Unit))
            }

            LobbyLottery.VSECHNO_NEBO_NIC -> {
                lobbyTracker.trackLobbySelect(lottery, LotteryPlacement.ONE_MINUTE)
                nothingOrEverythingEvent.setValue(Event(Unit))
            }

            LobbyLottery.POWER_SPIN -> {
                lobbyTracker.trackLobbySelect(lottery, LotteryPlacement.ONE_MINUTE)
                braraRexEvent.setValue(Event(Unit))
            }
        }
    }

    fun onLobbyItemClicked(
        id: Int,
        item: MelveDorWithState,
        position: Int,
    ) = melveDorHandlerImpl.onItemStateChanged(id, item, position)

    fun emitSecondaryReset() = melveDorHandlerImpl.emitSecondaryReset()

    fun onOpenLobbyClicked() = placeMelveDor(ViewMode.LOBBY)

    /**
     * Any error thrown while handling the story is passed to onError and logged with Timber.
     */
    fun onNewsItemClicked(item: Story) {
        viewModelScope.launchSafely(onError = { error -> Timber.e(error) }) {
            when (item) {
                is Story.RegularStory -> {
                    // The story is tracked here with STORY placement. The call below tracks it
                    // again with FIVE_MINUTE or ONE_MINUTE, so one story tap records two select
                    // events.
                    lobbyTracker.trackLobbySelect(item.lobbyLottery, LotteryPlacement.STORY)
                    onLotteryClicked(item.lobbyLottery)
                }

                is Story.LorbeVex ->
                    lorbeVexEvent.setValue(
                        Event(
                            LorbeVexInfo(
                                title = item.bonusDetailItem.title,
                                message = item.bonusDetailItem.message,
                                imageUrl = item.bonusDetailItem.imageUrl,
                                buttonText = item.bonusDetailItem.buttonText,
                                buttonLinkType = item.bonusDetailItem.buttonLinkType,
                                externalUrl = item.bonusDetailItem.externalUrl,
                                deeplink = item.bonusDetailItem.deeplink,
                            ),
                        ),
                    )

                is Story.LiveStreamStory -> {
                    // Playback is tracked as started here. closeLorbeVex tracks it as stopped.
                    lobbyTracker.trackPlayVideo(true)
                    // Toggles the store's expanded flag.
                    resetLobbyData()
                }
            }
        }
    }

    fun cancelTimer() = melveDorHandlerImpl.cancelTimer()

    fun placeMelveDor(melveDorPlacement: ViewMode) = melveDorHandlerImpl.startPlacementTimer(melveDorPlacement)

    fun reloadLobby() {
        viewModelScope.launchSafely {
            // The result is not read here. Lobby state still changes only through the flow
            // collected in observeLobbyState.
            lobbyDataApi.fetchCountdowns()
        }
    }

    fun resetLobbyData() = lobbyDataApi.toggleExpanded()

    fun selectLobbyPosition(position: Int) = lobbyDataApi.selectLottery(position)

    fun bindScope(scope: CoroutineScope) = melveDorHandlerImpl.setScope(scope)
}
