/*
 * Builds a tip request from a MiniRentaBoard with its numbers as one list, column number plus one,
 * and a single stake of the normalized base price with no board multiplier.
 */
package app.ticket4

import app.bet.category.MiniRentaBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule

class PairedRuleTipRequest(
    val board: MiniRentaBoard,
    val number: Int?,
    private val rule: LotteryRule,
) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(board.numbers),
            stakes = listOf(rule.basePrice.normalize()),
        )
}
