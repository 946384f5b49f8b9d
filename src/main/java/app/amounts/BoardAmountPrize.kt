/*
 * Prices a QuickBoard as its amount multiplier times the rule's base price, evaluated on each
 * read.
 */
package app.amounts

import app.bet.category.QuickBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class BoardAmountPrize(
    private val board: QuickBoard,
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() = board.amountMultiplier * rule.basePrice
}
