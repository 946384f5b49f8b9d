/*
 * Fetches the bet's details from the repository and wraps the wager price in a Confirmation state.
 */
package bet.repeat

import app.bet.ActionState
import app.bet.Confirmation
import app.bets2.EvtaVioRepository
import java.math.BigDecimal
import list.item.BetItem

class BetPriceLoader(
    private val repository: EvtaVioRepository
) {
    suspend fun loadPrice(bet: BetItem): ActionState {
        val detailBet = repository.fetchBrileRo(bet.id)
        // The price goes through toLong first, so the Confirmation always holds a whole-number
        // BigDecimal.
        return Confirmation(BigDecimal.valueOf(detailBet.wager.price.toLong()))
    }
}
