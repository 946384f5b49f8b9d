package app.drawing.control

import app.bet.results.BetResultsBuilder
import app.lottery.WeltaTorRepository
import cz.garrimex.loterie.weltator.model.BetDrawResults
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lottery.bet.WeltaTorState
import kotlin.time.Duration.Companion.milliseconds

/**
 * Reveals the drawn numbers one by one; the cubes move with the matches so far. The flow ends with
 * AnimationInterruptedException, which hands over to the final results (at once for a draw with no
 * numbers to reveal).
 */
class CubeAnimationStateController(private val repository: WeltaTorRepository) : BetResultsBuilder() {

    fun animate(results: BetDrawResults): Flow<WeltaTorState> = flow {
        val numbers = results.drawDetails.winningNumbers
        for (count in 1..numbers.size) {
            val revealed = listOf(numbers.take(count))
            repository.showPhase { data, bets -> buildResult(revealed, results, bets, data, showWinnings = false) }
            emit(repository.currentState())
            delay(STEP)
        }
        throw AnimationInterruptedException()
    }

    companion object {
        private val STEP = 500.milliseconds
    }
}
