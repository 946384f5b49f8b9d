package app.melvedor

import androidx.lifecycle.MutableLiveData
import app.bet2.TicketBuilder
import app.betting.BetPhase
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.betting.types.MelveDorWithState
import app.betting.types.ViewMode
import app.common.event.Event
import app.di7.launchSafely
import app.evtavio.cancel.TicketSplitBetPurchaser
import app.ids.UserSyncRepository
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import lobby.LobbyCountdownStore

/**
 * The quick-bet handler shared by the lobby and the lottery detail. A tap on an idle quick bet
 * arms it (CONFIRMING) for 3 seconds, a second tap places it: LOADING, then PLACED, and 3 seconds
 * later back to IDLE. The owning ViewModel hands in its scope through setScope.
 */
class LobbyMelveDorViewModel(
    private val lobbyDataApi: LobbyCountdownStore,
    private val userRepository: UserSyncRepository,
    private val errorHandler: BetSubmitViewModel,
    private val betItemMapper: BetItemMapper,
    private val betGenerator: TicketBuilder,
    private val singleBetSubmitter: TicketSplitBetPurchaser,
) : StateSource by errorHandler {

    /**
     * Fired when a quick bet cannot be placed because no user is logged in.
     */
    val primaryEvents = MutableLiveData<Event<Unit>>()

    /**
     * Fired from the placed quick bet's card: its button redirects to my bets (the lobby and the
     * detail both call emitSecondaryReset from that button).
     */
    val secondaryEvents = MutableLiveData<Event<Unit>>()

    private lateinit var scope: CoroutineScope

    // The pending 3-second reset; each schedule cancels the previous one.
    private var timerJob: Job? = null

    // Quick bets whose purchase is still running.
    private val placing = mutableSetOf<Int>()

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun emitPrimaryReset() {
        primaryEvents.value = Event(Unit)
    }

    fun emitSecondaryReset() {
        secondaryEvents.value = Event(Unit)
    }

    /**
     * True while a quick bet is armed or being placed, so its state must outlive the screen.
     */
    fun isPinned(): Boolean = placing.isNotEmpty() || timerJob?.isActive == true

    fun cancelTimer() {
        timerJob?.cancel()
    }

    /**
     * After 3 seconds every armed quick bet of the placement goes back to IDLE.
     */
    fun startPlacementTimer(placement: ViewMode) {
        timerJob?.cancel()
        timerJob = scope.launchSafely {
            delay(3.seconds)
            lobbyDataApi.cancelConfirming(placement)
        }
    }

    fun onItemStateChanged(id: Int, item: MelveDorWithState, position: Int) {
        val placement = item.melveDorItem.melveDorPlacement
        when (item.state) {
            BetPhase.IDLE -> {
                lobbyDataApi.selectLottery(position)
                lobbyDataApi.confirmCountdown(id, placement)
                startPlacementTimer(placement)
            }

            BetPhase.CONFIRMING -> placeBet(id, item, placement)

            BetPhase.LOADING, BetPhase.PLACED -> {}
        }
    }

    private fun placeBet(id: Int, item: MelveDorWithState, placement: ViewMode) {
        cancelTimer()
        scope.launchSafely {
            // Only the current login state is read; a logged-out user gets the primary event and
            // the armed quick bet goes back to IDLE.
            if (!userRepository.observeLoggedIn().first()) {
                lobbyDataApi.cancelConfirming(placement)
                emitPrimaryReset()
                return@launchSafely
            }
            placing.add(id)
            try {
                lobbyDataApi.toggleCountdown(id, placement)
                val ticket = betGenerator.buildTicket(betItemMapper.toBet(item.melveDorItem))
                // An empty order list makes first() throw, which is handled as a failed bet.
                singleBetSubmitter.splitTicket(ticket).first()
                lobbyDataApi.toggleCountdown(id, placement)
            } catch (error: Throwable) {
                placing.remove(id)
                errorHandler.handleBetFailure(error)
                // Back to CONFIRMING, so another tap retries before the reset runs.
                lobbyDataApi.confirmCountdown(id, placement)
                startPlacementTimer(placement)
                return@launchSafely
            }
            placing.remove(id)
            // PLACED shows for 3 seconds, then the quick bet is IDLE again.
            delay(3.seconds)
            lobbyDataApi.toggleCountdown(id, placement)
        }
    }
}
