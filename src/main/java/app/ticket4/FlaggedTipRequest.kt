/*
 * Turns a KingsBoard into a tip request holding its numbers as one list, one stake of the
 * normalized base price times the multiplier, the king-game flag, and column number plus one.
 */
package app.ticket4

import app.bet.category.KingsBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule

class FlaggedTipRequest(
    val board: KingsBoard,
    val number: Int?,
    private val rule: LotteryRule,
) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(board.numbers),
            stakes = listOf(rule.basePrice.normalize() * board.amountMultiplier),
            playsKing = board.isKingsGamePlayed,
        )
}
