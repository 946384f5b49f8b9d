package app.ticket4

import app.bet.category.AllOrNothingBoard
import app.defaults.toDecimal
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest
import lottery.rules.LotteryRule

class BoardTip(val board: AllOrNothingBoard, private val rule: LotteryRule, val ticketId: Int?) :
    TipRequestSource {
    /**
     * Recomputed on every read. A null ticketId gives a null group. Base price 20 with multiplier
     * 3 gives amount 60.
     */
    // group numbers are 1-based
    override fun getTipRequest(): TipRequest = TipRequest(
                column = ticketId?.let { it+1 },
                numbers = listOf(board.numbers),
                stakes = listOf(rule.basePrice.toDecimal()*board.amountMultiplier)
            )
}
