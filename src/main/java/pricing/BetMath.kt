package pricing

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Converts between a board's amount multiplier and its stake: the stake is the multiplier times
 * the rule's base price, and the multiplier is the stake divided by that base price.
 */
object BetMath {
    fun multiplyStake(amount: BigDecimal, baseStake: BigDecimal): BigDecimal = amount.multiply(baseStake)

    fun calculateStake(amount: BigDecimal, baseStake: BigDecimal): BigDecimal = multiplyStake(amount, baseStake)

    fun applyBase(stake: BigDecimal, basePrice: BigDecimal): BigDecimal = stake.divide(basePrice, 2, RoundingMode.HALF_EVEN)
}
