/*
 * Prices an AllOrNothingBoard as its amount multiplier times the rule's base price, evaluated on
 * each read.
 */
package app.amounts

import app.bet.category.AllOrNothingBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class BasicBoardPrize(
    private val board: AllOrNothingBoard,
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() = board.amountMultiplier * rule.basePrice
}
