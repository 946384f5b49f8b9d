/*
 * Builds a tip request from a LanvoNoBoard with one stake of the normalized base price times the
 * multiplier, and column number plus one.
 */
package app.ticket4

import app.bet.category.LanvoNoBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule

class SubListTipRequest(
    val board: LanvoNoBoard,
    val number: Int?,
    private val rule: LotteryRule,
) : TipRequestSource {

    /**
     * Splits the first three numbers into three one-element lists; subList throws if the board
     * holds fewer than three numbers.
     */
    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(
                board.numbers.subList(0, 1),
                board.numbers.subList(1, 2),
                board.numbers.subList(2, 3)
            ),
            stakes = listOf(rule.basePrice.normalize() * board.amountMultiplier),
        )
}
