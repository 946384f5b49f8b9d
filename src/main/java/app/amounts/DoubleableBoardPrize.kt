/*
 * Prices a KingsBoard as multiplier times base price, doubled when the Kings game is played.
 */
package app.amounts

import app.bet.category.KingsBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class DoubleableBoardPrize(
    private val board: KingsBoard,
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() {
            // With a base price of 10 and a multiplier of 3, the price is 30, or 60 when the game
            // is played.
            val multiplier = if (board.isKingsGamePlayed) BigDecimal.valueOf(2.0) else BigDecimal.ONE
            return board.amountMultiplier * rule.basePrice * multiplier
        }
}
