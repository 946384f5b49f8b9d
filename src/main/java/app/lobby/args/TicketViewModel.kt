/*
 * Backs a lottery detail screen. It loads lobby state for the lottery named in the navigation
 * arguments into ticketState, and watches that state to send banner-view and quick-tip
 * impressions. User actions are turned into tracking calls and Event values on LiveData for the UI
 * to observe. StateSource calls are delegated to melveDorHandlerImpl, which receives
 * viewModelScope through attachScope during init.
 */
package app.lobby.args

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bets.model.ProductPage
import app.betting.submit.StateSource
import app.betting.types.LobbyBanner
import app.betting.types.MelveDorWithState
import app.board.NormalBoard
import app.board.R6Board
import app.di7.launchSafely
import app.common.event.Event
import app.lobby.BannerPlacement
import app.lobby.FastLotteriesTracker
import app.mapping.lottery.toLotteryTag
import app.melledor.MelleDorState
import app.melvedor.LobbyMelveDorViewModel
import app.ticket.model2.TicketAndFlow
import app.user.data.TicketRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import kotlinx.coroutines.CoroutineScope
import lobby.LobbyCountdownStore
import timber.log.Timber

class TicketViewModel(
    private val lobbyDataApi: LobbyCountdownStore,
    private val lobbyTracker: FastLotteriesTracker,
    private val userDao: TicketRepository,
    private val melveDorHandlerImpl: LobbyMelveDorViewModel,
    savedStateHandle: SavedStateHandle
) : ViewModel(), StateSource by melveDorHandlerImpl {

    /**
     * Read once from the saved state. Its lottery value drives loading, tracking, the lottery tag
     * and the deep link.
     */
    private val lotteryArgs = LobbyMelleDorFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Stays null until refreshLottery emits for the first time. Both observers treat a null state
     * as nothing to track.
     */
    val ticketState = MutableStateFlow<MelleDorState?>(null)

    /**
     * Each action below assigns a new Event rather than changing an existing one, so repeated
     * clicks still post a fresh value.
     */
    val deepLinkEvent = MutableLiveData<Event<Uri>>()
    val cancelEvent = MutableLiveData<Event<Unit>>()
    val lotteryEvent = MutableLiveData<Event<LotteryTag>>()
    val ticketFlowEvent = MutableLiveData<Event<TicketAndFlow>>()
    val unknownPromoEvent = MutableLiveData<Event<Unit>>()
    val promoUrlEvent = MutableLiveData<Event<String>>()
    val promoDetailEvent = MutableLiveData<Event<String>>()

    val melveDorDetails get() = melveDorHandlerImpl.primaryEvents
    val melveDorSummary get() = melveDorHandlerImpl.secondaryEvents

    init {
        loadLobby()

        attachScope(viewModelScope)

        observePromoItems()
        observePromoBoxes()
    }

    override fun onCleared() {
        super.onCleared()

        // The lobby store is reset only when isMelveDorEnabled returns false. Otherwise its data
        // is kept after this ViewModel is cleared.
        if (!isMelveDorEnabled()) {
            lobbyDataApi.reset()
        }
    }

    fun isMelveDorEnabled(): Boolean = melveDorHandlerImpl.isPinned()

    fun attachScope(scope: CoroutineScope) = melveDorHandlerImpl.setScope(scope)

    fun resetMelveDor() = melveDorHandlerImpl.emitPrimaryReset()
    fun resetMelveDorState() = melveDorHandlerImpl.emitSecondaryReset()

    private fun loadLobby() {
        viewModelScope.launchSafely(onError = { Timber.e(it) }) {
            // collectLatest cancels work on an older emission when a newer one arrives. Errors
            // from the refresh flow are logged through Timber and are not rethrown.
            lobbyDataApi.refreshLottery(lotteryArgs.lottery).collectLatest {
                ticketState.value = it
            }
        }
    }

    private fun observePromoBoxes() {
        viewModelScope.launchSafely {
            // Keyed on promoBox, so a banner view is tracked only when the box changes, not on
            // every state update. A LiveStreamBox or a null box tracks nothing.
            ticketState.distinctUntilChangedBy { it?.promoBox }.collectLatest { state ->
                when (val box = state?.promoBox) {
                    is LobbyBanner.Banner -> {
                        lobbyTracker.trackBannerView(
                            box.body,
                            BannerPlacement.LOTTERY_DETAIL
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun observePromoItems() {
        viewModelScope.launchSafely {
            // Keyed on the galleVan list, so impressions are sent again only when the list
            // changes. A null state or null list tracks nothing.
            ticketState.distinctUntilChangedBy { it?.galleVan }.collectLatest {
                it?.galleVan?.forEach { melveDorWithState ->
                    lobbyTracker.trackQuickTipImpression(melveDorWithState.melveDorItem)
                }
            }
        }
    }

    fun openTicketFlow() {
        val tag = lotteryArgs.lottery.toLotteryTag()

        // RYCHLA_6 gets a new R6Board on each call. Every other lottery uses NormalBoard.
        val flow = TicketFlow(
            lotteryTag = tag,
            boardType = if (tag == LotteryTag.RYCHLA_6) R6Board() else NormalBoard
        )

        // The product show is tracked before the flow event is posted, and it is tracked on every
        // call.
        lobbyTracker.trackProductShow(tag)

        ticketFlowEvent.value = Event(
            TicketAndFlow(
                flow = flow,
                trackableBettingFlow = ProductPage.MAIN_PRODUCT_PAGE.rawValue
            )
        )
    }

    fun closeTicket() {
        cancelEvent.value = Event(Unit)
    }

    fun verifyTicketPurchase() {
        // The favourite bet is tracked before the refresh starts, so it is recorded even if the
        // refresh fails or returns null.
        lobbyTracker.trackFavoriteBet(lotteryArgs.lottery)

        viewModelScope.launchSafely {
            // A non-null refreshTickets result posts lotteryEvent with this lottery's tag. A null
            // result takes the run branch, which emits the primary reset instead.
            userDao.refreshTickets()?.let {
                lotteryEvent.value = Event(lotteryArgs.lottery.toLotteryTag())
            } ?: run {
                resetMelveDor()
            }
        }
    }

    fun openGameLink() {
        // The path segment is the tag string of the lottery tag. The detail click is tracked
        // before the deep link event is posted.
        val uri = Uri.parse("lottery://game/${lotteryArgs.lottery.toLotteryTag().tag}")
        lobbyTracker.trackDetailClick(lotteryArgs.lottery)
        deepLinkEvent.value = Event(uri)
    }

    fun onItemClick(id: Int, item: MelveDorWithState, position: Int) {
        // Only forwards to the handler. No tracking or events are sent here.
        melveDorHandlerImpl.onItemStateChanged(id, item, position)
    }

    fun onPromoClicked(promoBox: LobbyBanner) {
        when (promoBox) {
            is LobbyBanner.Banner -> {
                lobbyTracker.trackBannerClick(
                    promoBox.body,
                    BannerPlacement.LOTTERY_DETAIL
                )

                // A button deeplink takes precedence over buttonLink. When both are null, only the
                // click is tracked and no event is posted.
                when {
                    promoBox.buttonDeeplink != null -> {
                        promoUrlEvent.value = Event(promoBox.buttonDeeplink!!)
                    }
                    promoBox.buttonLink != null -> {
                        promoDetailEvent.value = Event(promoBox.buttonLink!!)
                    }
                }
            }
            // A live stream box is not tracked as a click. It only posts unknownPromoEvent.
            LobbyBanner.LiveStreamBox -> unknownPromoEvent.value = Event(Unit)
        }
    }
}
