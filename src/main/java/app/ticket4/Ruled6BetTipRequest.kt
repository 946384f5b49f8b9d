/*
 * Builds a tip request for an R6Board whose selected indexes and stake both come from BoardRules,
 * the stake being derived from the normalized base price; no column is sent.
 */
package app.ticket4

import app.bet.category.R6Board
import app.bets.model.BoardRules
import app.defaults.normalize
import app.garnolin.model2.PrizeTier
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.LotteryTagMapper
import lottery.rules.LotteryRule

class Ruled6BetTipRequest(
    val board: R6Board,
    private val rule: LotteryRule,
    private val number: Int? = null,
) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            numbers = listOf(BoardRules.selectedIndexes(board)),
            stakes = listOf(BoardRules.stakeAmount(board, rule.basePrice.normalize())),
            columnType = when (BoardRules.typeIndex(board)) {
                // Type index 0, 1 and 2 choose the main, even-odd and small-high tiers, which are
                // then mapped to a tag; any other index skips the mapper and leaves columnType
                // null.
                0 -> PrizeTier.R6_MAIN
                1 -> PrizeTier.R6_EVEN_ODD
                2 -> PrizeTier.R6_SMALL_HIGH
                else -> null
            }?.let { LotteryTagMapper.tagFor(it) },
        )
}
