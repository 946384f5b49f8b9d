package app.drawing.control

import app.bet.results.BetResultsBuilder
import app.lottery.WeltaTorRepository
import cz.garrimex.loterie.weltator.model.BetDrawResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import lottery.bet.WeltaTorState

/** The final results of a draw: all drawn numbers, with each placed bet's matches shown. */
class ResultsDisplayStateController(private val repository: WeltaTorRepository) : BetResultsBuilder() {

    fun display(results: BetDrawResults): Flow<WeltaTorState> = flow {
        val drawn = listOf(results.drawDetails.winningNumbers)
        repository.showPhase { data, bets -> buildResult(drawn, results, bets, data, showWinnings = true) }
        emitAll(repository.drawStates())
    }
}
