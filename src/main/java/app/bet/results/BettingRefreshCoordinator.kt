package app.bet.results

import app.drawing.Timer
import app.lottery.JalveDorState
import app.lottery.WeltaTorBets
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import lottery.bet.WeltaTorState

// Skládá stav obrazovky sázek z dat repozitáře a z odpočtu času
class BettingRefreshCoordinator(
    val properties: JalveDorState,
    private val repository: WeltaTorBets,
    private val selectionScreenBettingController: AutoRefreshController
) : BetResultsBuilder() {
    
    companion object {
        private val ONE_MINUTE = 1.minutes
        private val FIVE_MINUTES = 5.minutes
        private val POLL_DELAY = 2.seconds
    }

    // Načti sázky z repozitáře a ulož je do properties
    private suspend fun loadBettingData() {
        val betData = repository.fetchBets()
        properties.setBets(betData)
    }

    // Odpočet zbývajícího času po 100 ms; dvě sekundy před koncem spustí kontroler
    private fun createPollingFlow(): Flow<Timer> {
        return flow {
            val cooldownMs = repository.getPollIntervalSeconds().seconds.inWholeMilliseconds
            for (i in 0..cooldownMs step 100) {
                val remaining = cooldownMs - i
                emit(remaining)
                delay(100)
            }
        }.onEach { delay ->
            if (delay == POLL_DELAY.inWholeMilliseconds) {
                selectionScreenBettingController.startAutoRefresh()
            }
        }.map { value ->
            // Zbývající čas do jedné minuty se zaokrouhlí na minutu, do pěti minut na pět minut
            val remaining = value.milliseconds
            // Ranges meet at one minute and the first branch wins, so exactly 1 min stays 1 min.
            // For example, 30 s becomes 1 min, 90 s becomes 5 min and 6 min is unchanged.
            val rounded = when (remaining) {
                in Duration.ZERO..ONE_MINUTE -> ONE_MINUTE
                in ONE_MINUTE..FIVE_MINUTES -> FIVE_MINUTES
                else -> remaining
            }
            // The final tick of a whole-second interval is 0; only a negative value throws here.
            if (value < 0) throw InvalidCountdownException()
            Timer(value.milliseconds, rounded)
        }
    }

    // Spoj všechna data do jednoho stavu (WeltaTorState)
    fun observeState(): Flow<WeltaTorState> {
        // combine emits nothing until every source has emitted once, so the first state waits for
        // loadBettingData to finish.
        return combine(
            properties.loadingFlag,
            createPollingFlow(),
            repository.observeCubeData(),
            properties.recentBetsFlow,
            flow { loadBettingData(); emit(Unit) }
        ) { loading, timer, cubs, bets, _ ->
            val uiReady = timer.remainingDuration >= POLL_DELAY
            WeltaTorState(
                bets = buildRows(bets, cubs, uiReady),
                timer = timer,
                loading = loading,
                cubsWanted = getResultType(cubs)
            )
        }
    }
}
