/*
 * Prices a KenoBoard as its amount multiplier times the rule's base price, evaluated on each read.
 */
package app.amounts

import app.bet.category.KenoBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class ScaledBoardPrize(
    private val board: KenoBoard,
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() = board.amountMultiplier * rule.basePrice
}
