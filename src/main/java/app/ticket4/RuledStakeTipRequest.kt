/*
 * Builds a tip request from a QuickBoard: its numbers as one list, column number plus one, and one
 * stake of the normalized base price times the board multiplier.
 */
package app.ticket4

import app.bet.category.QuickBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule

class RuledStakeTipRequest(
    val board: QuickBoard,
    private val rule: LotteryRule,
    val number: Int?,
) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(board.numbers),
            stakes = listOf(rule.basePrice.normalize() * board.amountMultiplier),
        )
}
