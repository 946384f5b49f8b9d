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

    override val tipRequest: TipRequest
        get() {
            // One amount: the normalized base price times the board multiplier, e.g. multiplier 3
            // triples it. drawNumber is number + 1.
            val amount = normalize(rule.basePrice) * board.amountMultiplier
            return TipRequest(
                drawNumber = number?.inc(),
                integerLists = listOf(board.numbers),
                tipSalesAmount = listOf(amount),
            )
        }
}
