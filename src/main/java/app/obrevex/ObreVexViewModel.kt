/*
 * Loads one syndicate detail by wagerId, composes it into the screen model and exposes it through
 * LiveData. A single MutableLiveData holds the composed result, and the board lists, visibility
 * flags and derived values are all mapped from it, so none of them emits until a load succeeds.
 * Loading state, errors and retries go through uiStateHolder. The share and external-wins actions
 * read the stored result and emit one-shot Events.
 */
package app.obrevex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.board.items.VisibilityMediator
import app.common.event.Event
import app.di7.launchSafely
import app.detail.model.MyObreVex
import app.bets.model.DrawState
import app.navigation.SportkaShorteningConfig
import app.resources3.SyndicateRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.ticket.status.ExternalWinsPayloadMapper
import app.ticket.status.MyBrileRoRepository
import app.ticket.status.WincheckNavigationWrapper
import cz.garrimex.loterie.ticket.syndicate.SyndicateWithFlow

class ObreVexViewModel(
    private val cylalixRepository: SyndicateRepository,
    private val detailComposer: ObreVexMapper,
    private val evtaVioDetailDownloader: MyBrileRoRepository,
    private val getSyndicateWithFlowUseCase: SyndicateMapper,
    private val sportkaShorteningDate: SportkaShorteningConfig
) : ViewModel(), LifecycleScreen {

    val uiStateHolder = ScreenStateViewModel(LoadingState)

    override val errorVisible get() = uiStateHolder.isError

    override val errorState get() = uiStateHolder.error

    /**
     * Must be assigned before loadDetail runs, because the load block reads it.
     */
    lateinit var wagerId: String

    private val detailResultLive = MutableLiveData<MyObreVex>()
    private val obreVexFlowLive = detailResultLive.map { it.obreVex }

    // Own shares are eligible only while the join deadline lies after the shortening date
    private val obreVexMapped = obreVexFlowLive.map {
        it.userOwnShares && it.deadlineToJoin.toLocalDate().isAfter(sportkaShorteningDate.cutoffDate)
    }
    /**
     * True when any draw status of the bet is PAYABLE.
     */
    private val summaryMapped = detailResultLive.map { it.bet.drawsStatuses.contains(DrawState.PAYABLE) }
    val boardsLive = detailResultLive.map { it.commonBetItems }
    val prizeItemsLive = detailResultLive.map { it.mySyndicateItems }
    /**
     * Both visibility flags are built from the screen's ready state together with a flag derived
     * from the detail.
     */
    val boardsFlow: LiveData<Boolean> = VisibilityMediator(uiStateHolder.isReady, obreVexMapped)
    val summaryFlow: LiveData<Boolean> = VisibilityMediator(uiStateHolder.isReady, summaryMapped)

    val externalWinsLive = MutableLiveData<Event<WincheckNavigationWrapper>>()
    val shareLive = MutableLiveData<Event<SyndicateWithFlow>>()

    override fun onRetry() = loadDetail()

    fun loadDetail() {
        // A result already present makes this a no-op, so a retry after a successful load does not
        // refetch.
        if (detailResultLive.value == null) {
            viewModelScope.launchSafely(
                onError = { error ->
                    uiStateHolder.postState(ErrorState(error))
                }
            ) {
                uiStateHolder.postState(LoadingState)
                val detail = cylalixRepository.getObreVex(wagerId)
                // The bet is loaded with the wagerId returned in the detail, so the two requests
                // run one after the other.
                val bet = evtaVioDetailDownloader.loadBet(detail.wagerId)
                detailResultLive.value = detailComposer.composeDetail(detail, bet)
                // Content is posted only after the result is stored, and an exception in any
                // earlier step skips it.
                uiStateHolder.postState(ContentState)
            }
        }
    }

    fun shareDetail() {
        // Does nothing until a detail has loaded, and each call emits a new Event.
        detailResultLive.value?.let {
            shareLive.value = Event(getSyndicateWithFlowUseCase.toSyndicateWithFlow(it.obreVex))
        }
    }

    fun openExternalWins() {
        detailResultLive.value?.let {
            // The payload combines the bet with the player's winning from the detail.
            val payload = ExternalWinsPayloadMapper(it.bet).toPayloadWithDecimal(it.obreVex.playerWinning)
            externalWinsLive.value = Event(WincheckNavigationWrapper(it.bet.ticket, payload))
        }
    }
}
