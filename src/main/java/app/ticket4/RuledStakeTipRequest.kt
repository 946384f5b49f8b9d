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

    /**
     * drawNumber is number + 1, and null stays null. The amount is the normalized base price times
     * the board multiplier.
     */
    override val tipRequest: TipRequest
        get() = TipRequest(
            drawNumber = number?.inc(),
            integerLists = listOf(board.numbers),
            tipSalesAmount = listOf(normalize(rule.basePrice) * board.amountMultiplier),
        )
}
