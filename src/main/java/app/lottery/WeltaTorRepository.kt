package app.lottery

import androidx.lifecycle.SavedStateHandle
import cz.garrimex.loterie.weltator.model.BetDrawResults
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import lottery.bet.BetRequest
import lottery.bet.PlaceBetResult
import lottery.bet.PlacedBet
import lottery.bet.WeltaTorState

/**
 * The WeltaTor game's data for the draw screen: the placed bets (JalveDorState), the pending
 * ticket and rules, the countdown and the draws (WeltaTorBets). The draw phase in force (set by
 * the state controllers) turns them into the screen's state.
 */
class WeltaTorRepository(
    private val weltaTorBets: WeltaTorBets,
    private val placedBets: JalveDorState,
) {
    private val phase = MutableStateFlow<((NewCubeData, List<PlacedBet>) -> WeltaTorState)?>(null)
    private val drawnIds = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /** The placed bets of the signed-in user, loaded when the screen opens. */
    suspend fun fetchInitialData(): List<PlacedBet> {
        refresh()
        return placedBets.getBets()
    }

    suspend fun refresh() {
        placedBets.setBets(weltaTorBets.loadPlacedBetsIfPresent())
    }

    /** The screen's state in the current phase, again on every change of bets, ticket or phase. */
    fun drawStates(): Flow<WeltaTorState> =
        combine(weltaTorBets.boardStates(), placedBets.recentBetsFlow, phase.filterNotNull()) { data, bets, build ->
            build(data, bets)
        }

    suspend fun currentState(): WeltaTorState = drawStates().first()

    fun showPhase(build: (NewCubeData, List<PlacedBet>) -> WeltaTorState) {
        phase.value = build
    }

    /** The id of each draw whose results have come in. */
    fun drawUpdates(): Flow<Long> = drawnIds

    suspend fun countDownSeconds(): Long = weltaTorBets.countDownSeconds()

    suspend fun drawResults(): BetDrawResults {
        val drawDetails = weltaTorBets.drawDetails()
        val wins = weltaTorBets.placedBetsWithWins(placedBets.getBets(), drawDetails.drawId)
        drawnIds.tryEmit(drawDetails.drawId)
        return BetDrawResults(drawDetails, wins, wins.firstNotNullOfOrNull { it.priceTierId })
    }

    suspend fun isOutage(): Boolean = weltaTorBets.isInOutageWindow()

    /** Takes in the ticket that the screen was opened with, if any. */
    suspend fun restoreState(savedStateHandle: SavedStateHandle) {
        TicketFragmentArgs.fromSavedStateHandle(savedStateHandle).ticket?.let {
            weltaTorBets.storeTicketAndInsert(it)
        }
    }

    /** Steps the stake up (increase) or down from the current amount. */
    suspend fun saveBetSettings(currentAmount: BigDecimal, increase: Boolean) {
        weltaTorBets.stepAmountMultiplier(currentAmount, increase)
    }

    suspend fun placeBet(betRequest: BetRequest): PlaceBetResult = weltaTorBets.placeBet(betRequest)

    fun stakeControls(): Flow<StakeControls> = weltaTorBets.amountStepping()

    suspend fun betAmount(): Flow<BigDecimal> = weltaTorBets.betAmountFlow()

    /** A new ticket with generated numbers at the stored stake. */
    suspend fun generateRandomNumbers() {
        weltaTorBets.saveCurrentTicket()
        weltaTorBets.insertDefaultTicket()
    }
}
