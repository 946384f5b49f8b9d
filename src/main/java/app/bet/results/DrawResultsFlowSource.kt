/*
 * Maps an already loaded BetDrawResults onto live recent-bet and board updates, yielding a screen
 * state per change.
 */
package app.bet.results

import app.lottery.JalveDorState
import app.lottery.WeltaTorBets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class DrawResultsFlowSource(
    private val properties: JalveDorState,
    private val repository: WeltaTorBets,
) : BetResultsBuilder() {

    fun getProperties(): JalveDorState = properties

    fun resultsFlow(results: cz.garrimex.loterie.weltator.model.BetDrawResults): Flow<lottery.bet.WeltaTorState> {
        // Every state uses the fixed winning numbers and isLoading true, and nothing emits until
        // both flows have produced a value.
        return combine(
            properties.recentBetsFlow,
            repository.boardState()
        ) { bets, board ->
            buildResult(
                winningNumbers = results.drawDetails.winningNumbers,
                drawResults = results,
                betList = bets,
                board = board,
                isLoading = true
            )
        }
    }
}
