/*
 * Streams the bet grid while a draw is revealed. drawFlow releases the draw lists one per second,
 * and resultsFlow combines them with recent bets and repository data through the inherited
 * buildResult, with winnings hidden.
 */
package app.bet.results

import app.drawing.DrawnNumbers
import app.lottery.JalveDorState
import app.lottery.WeltaTorBets
import cz.garrimex.loterie.weltator.model.BetDrawResults
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlin.time.Duration.Companion.seconds

class BetResultsFlow(
    val properties: JalveDorState,
    private val repository: WeltaTorBets,
) : BetResultsBuilder() {

    private fun drawFlow(results: BetDrawResults): Flow<List<List<Int>>> {
        val gameDrawList: List<List<Int>> = results.drawDetails.drawLists

        // Emits the drawn entries one per second and accumulates them
        return flow {
            for (index in gameDrawList.indices) {
                delay(1.seconds)
                emit(listOf(gameDrawList[index]))
            }
        }.scan(emptyList()) { acc, value ->
            acc + value
        }
    }

    fun resultsFlow(results: BetDrawResults) =
        combine(
            properties.recentBetsFlow,
            drawFlow(results),
            repository.resultFlow()
        ) { placedBets, drawnNumbers, newCubeData ->
            buildResult(drawnNumbers, results, placedBets, newCubeData, showWinnings = false)
        }.onEach { state ->
            if ((state.headerState as? DrawnNumbers)?.isComplete == true) {
                // onEach runs before the state is passed on, so the complete state is never
                // delivered; the flow ends with this exception, which reaches the collector as an
                // error.
                throw ConfirmationRequiredException()
            }
        }
}
