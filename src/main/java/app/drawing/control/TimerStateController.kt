package app.drawing.control

import app.bet.results.BetResultsBuilder
import app.drawing.Timer
import app.lottery.WeltaTorRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lottery.bet.WeltaTorState
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The countdown before a draw: one state a second, with the placed bets waiting and the pending
 * ticket (or a new cube) open for betting. The flow ends with TimerExpiredException at zero.
 */
class TimerStateController(private val repository: WeltaTorRepository) : BetResultsBuilder() {

    fun timerStates(): Flow<WeltaTorState> = flow {
        val totalSeconds = repository.countDownSeconds()
        for (left in totalSeconds downTo 1) {
            val timer = Timer(left.seconds, ESTIMATED_DRAW_DURATION)
            repository.showPhase { data, bets ->
                WeltaTorState(buildRows(bets, data, showBonus = true), timer, false, getResultType(data))
            }
            emit(repository.currentState())
            delay(TICK)
        }
        throw TimerExpiredException()
    }

    companion object {
        private val TICK = 1.seconds
        private val ESTIMATED_DRAW_DURATION = 1.minutes
    }
}
