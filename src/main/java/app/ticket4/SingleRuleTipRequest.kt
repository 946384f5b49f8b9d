package app.ticket4

import app.bet.category.KenoBoard
import app.defaults.normalize
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule

class SingleRuleTipRequest(
    val board: KenoBoard,
    val number: Int?,
    private val rule: LotteryRule,
) : TipRequestSource {

    override fun getTipRequest(): TipRequest {
            // One amount: the normalized base price times the board multiplier, e.g. multiplier 3
            // triples it. column is number + 1.
            val amount = rule.basePrice.normalize() * board.amountMultiplier
            return TipRequest(
                column = number?.inc(),
                numbers = listOf(board.numbers),
                stakes = listOf(amount),
            )
        }
}
