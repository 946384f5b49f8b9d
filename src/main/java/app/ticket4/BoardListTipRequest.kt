/*
 * Turns a LannoriaBoard into a wincheck tip request with one stake (the normalized base price
 * times the board multiplier) and a column one above number, or null when number is null.
 */
package app.ticket4

import app.bet.category.LannoriaBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule
import wincheck.result.WincheckRequestFactory

class BoardListTipRequest(
    val board: LannoriaBoard,
    val number: Int?,
    private val rule: LotteryRule,
) : TipRequestSource {

    override fun getTipRequest(): TipRequest {
            val amount = rule.basePrice.normalize() * board.amountMultiplier
            // Each pattern becomes listOf(1) if the board's figures contain it, otherwise an empty
            // list; sums is then inserted at index 0, ahead of all the pattern entries.
            val lists = WincheckRequestFactory.patterns
                .map { outcome -> if (board.figures.contains(outcome)) listOf(1) else emptyList() }
                .toMutableList()
                .apply { add(0, board.sums) }
            return TipRequest(
                column = number?.inc(),
                numbers = lists,
                stakes = listOf(amount),
            )
        }
}
