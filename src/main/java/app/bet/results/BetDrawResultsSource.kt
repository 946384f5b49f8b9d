/*
 * Loads the latest draw and matches the stored bets to it, and separately maps live board and
 * recent-bet updates to screen states. loadResults waits six seconds, fetches the draw, matches
 * properties.bets by its drawId and tags the result with a draw type. drawResultsFlow rebuilds a
 * WeltaTorState through the inherited buildRows and getResultType each time either source emits.
 */
package app.bet.results

import app.lottery.JalveDorState
import app.lottery.WeltaTorBets
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import lottery.bet.DrawType2
import lottery.bet.PlacedBetWithWin
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class BetDrawResultsSource(
    private val properties: JalveDorState,
    private val repository: WeltaTorBets,
) : BetResultsBuilder() {

    // Price tiers "1", "2", "9" and "10" mark a major draw, any other tier a minor one.
    private fun determineDrawType(list: List<PlacedBetWithWin>): DrawType2? {
        // The first bet with a non-null tier decides the type, and bets without a tier are
        // skipped. An empty list, or one where every tier is null, gives null. For example, tiers
        // [null, "3"] give MINOR.
        return list.firstNotNullOfOrNull { placedBet ->
            val priceTierId = placedBet.priceTierId ?: return@firstNotNullOfOrNull null
            when {
                priceTierId == "1" ||
                    priceTierId == "2" ||
                    priceTierId == "9" ||
                    priceTierId == "10" -> DrawType2.MAJOR

                else -> DrawType2.MINOR
            }
        }
    }

    suspend fun loadResults(): cz.garrimex.loterie.weltator.model.BetDrawResults {
        delay(INITIAL_DELAY)
        val details = repository.latestDraw()
        val placed = repository.matchBets(properties.bets, details.drawId)
        return cz.garrimex.loterie.weltator.model.BetDrawResults(
            drawDetails = details,
            placedBets = placed,
            drawType = determineDrawType(placed)
        )
    }

    fun getProperties(): JalveDorState = properties

    fun drawResultsFlow(): Flow<lottery.bet.WeltaTorState> {
        // combine emits only once both flows have produced a value, and then again on each new
        // value from either.
        return combine(repository.boardStates(), properties.recentBetsFlow) { board, bets ->
            lottery.bet.WeltaTorState(
                bets = buildRows(
                    placedBets = bets,
                    data = board,
                    showBonus = false
                ),
                headerState = app.drawing.IsDrawingState.instance,
                showLoadingInFooter = false,
                betState = getResultType(board)
            )
        }
    }

    companion object {
        private val INITIAL_DELAY: Duration = 6.seconds
    }
}
