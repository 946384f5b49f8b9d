/*
 * Builds a tip request from a TorlaLinBoard whose single stake is the base price times the given
 * stake count, normalized after the multiplication.
 */
package app.ticket4

import app.bet.category.TorlaLinBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule

class StakeTipRequest(
    val board: TorlaLinBoard,
    val number: Int?,
    private val rule: LotteryRule,
    private val stake: Int?,
) : TipRequestSource {

    /**
     * A null stake leaves the stakes list empty rather than holding a zero amount.
     */
    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(board.numbers),
            stakes = listOfNotNull(stake?.let { (rule.basePrice * it.toBigDecimal()).normalize() }),
        )
}
