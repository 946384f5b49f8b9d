/*
 * Turns a KasickaBoard into a tip request whose column type comes from the board's prize tier
 * through the tag mapper, and whose stakes depend on whether it is a combination board.
 */
package app.ticket4

import app.bet.category.KasickaBoard
import app.board.CombiBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import java.math.BigDecimal
import lottery.LotteryTagMapper
import lottery.rules.LotteryRule

class NumbersTipRequest(
    val board: KasickaBoard,
    val number: Int?,
    private val rule: LotteryRule,
) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(board.numbers),
            stakes = when {
                // Reads multipliers for keys 1 through 5, so a combination board always sends five
                // stakes; a missing key gives zero, e.g. only key 2 present yields 0, m, 0, 0, 0.
                board.boardType == CombiBoard -> (1..5).map { board.combinationMultipliers[it]?.toBigDecimal() ?: BigDecimal.ZERO }
                else -> listOf(rule.basePrice.normalize())
            },
            columnType = LotteryTagMapper.tagFor(mapBetType(board.boardType)),
        )
}
