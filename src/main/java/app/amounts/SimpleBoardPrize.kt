/*
 * Prices a BraraRexBoard as its amount multiplier times the rule's base price, evaluated on each
 * read.
 */
package app.amounts

import app.bet.category.BraraRexBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class SimpleBoardPrize(
    private val board: BraraRexBoard,
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() = board.amountMultiplier * rule.basePrice
}
