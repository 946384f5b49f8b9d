package app.drawing.control

import app.bet.results.BetResultsBuilder
import app.drawing.IsDrawingState
import app.lottery.WeltaTorRepository
import cz.garrimex.loterie.weltator.model.BetDrawResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import lottery.bet.WeltaTorState

/**
 * The draw running: the placed bets wait, and no new cube is offered, so betting is closed until
 * the results are shown.
 */
class IsDrawingStateController(private val repository: WeltaTorRepository) : BetResultsBuilder() {

    fun drawStates(): Flow<WeltaTorState> = flow {
        repository.showPhase { data, bets ->
            WeltaTorState(buildRows(bets, data, showBonus = false), IsDrawingState.instance, false, getResultType(data))
        }
        emitAll(repository.drawStates())
    }

    /** Waits until the draw is published and every placed bet has its result for it. */
    suspend fun awaitResults(): BetDrawResults = repository.drawResults()
}
