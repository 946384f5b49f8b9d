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

    /**
     * staticBet carries isKingsGamePlayed. The amount is the normalized base price times the
     * multiplier, and drawNumber is number + 1.
     */
    override val tipRequest: TipRequest
        get() = TipRequest(
            drawNumber = number?.inc(),
            integerLists = listOf(board.numbers),
            tipSalesAmount = listOf(normalize(rule.basePrice) * board.amountMultiplier),
            staticBet = board.isKingsGamePlayed,
        )
}
