/*
 * Holds one drawn bet prepared for display, with its order, price, win and numbers.
 */
package app.drawcheck

import app.lottery.NumberSelection
import java.math.BigDecimal

data class BetDrawResultItem(
    val order: Int,
    val price: BigDecimal,
    val winAmount: BigDecimal,
    val duration: Int,
    val numbers: List<NumberSelection>,
    val showBetAgain: Boolean,
    val remainingDraws: Int
)
