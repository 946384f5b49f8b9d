/*
 * Prices an R6Board as the sum of up to three parts, each being its multiplier times the base
 * price.
 */
package app.amounts

import app.bet.category.R6Board
import lottery.rules.LotteryRule
import java.math.BigDecimal

class CompositeBoardPrize(
    private val board: R6Board,
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() {
            // Each product is computed first and then kept only if the board has that kind of bet,
            // otherwise it is zero. With a base of 20, multipliers of 2 and 1, and no small/high
            // bet, the total is 40 + 20 + 0 = 60.
            val numericAmount = (board.amountMultiplier * rule.basePrice).takeIf { board.hasNumbers() }
                ?: BigDecimal.ZERO
            val evenOddAmount = (board.evenOddMultiplier * rule.basePrice).takeIf { board.hasEvenOdd() }
                ?: BigDecimal.ZERO
            val smallHighAmount = (board.smallHighMultiplier * rule.basePrice).takeIf { board.hasSmallHigh() }
                ?: BigDecimal.ZERO
            return numericAmount + evenOddAmount + smallHighAmount
        }
}
