/*
 * Keeps the in-memory list of placed bets and a loading flag as StateFlows. Every write replaces
 * the whole list instead of mutating it, which is what makes collectors of betsFlow and
 * recentBetsFlow receive each change. reset returns both values to their starting state.
 */
package app.lottery

import cz.garrimex.loterie.weltator.model.BetDrawResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import lottery.bet.PlacedBet

private const val RECENT_BETS_LIST_SIZE = 3

class JalveDorState {
    private val loadingFlag = MutableStateFlow(false)
    private val bets: MutableStateFlow<List<PlacedBet>> = MutableStateFlow(emptyList())

    fun setBets(placedBets: List<PlacedBet>) {
        bets.value = placedBets
    }

    fun getBets(): List<PlacedBet> = bets.value

    fun addBet(placedBet: PlacedBet) {
        bets.value = bets.value + placedBet
    }

    /**
     * A bet stays if its matching result is open or if the results contain no entry for its id;
     * only bets found and closed are dropped.
     */
    fun removeSettledBets(results: BetDrawResults) {
        val openBetIds = bets.value.filter { placedBet ->
            results.placedBetWithWin.find { it.placedBet.id == placedBet.id }?.isOpen ?: true
        }

        bets.value = openBetIds
    }

    fun reset() {
        loadingFlag.value = false
        bets.value = emptyList()
    }

    /**
     * Returns the mutable flow itself, so callers can both observe and set the flag.
     */
    fun getLoadingFlag(): MutableStateFlow<Boolean> = loadingFlag

    val betsFlow: Flow<List<PlacedBet>>
        get() {
            return bets
        }

    val recentBetsFlow: Flow<List<PlacedBet>>
        get() {
            // Keeps at most the three most recently added bets, in the order they were added.
            return betsFlow.map { it.takeLast(RECENT_BETS_LIST_SIZE) }
        }
}
