/*
 * Subclasses give a factor, and the amount is always the rule's base price times that factor.
 */
package app.amounts

import lottery.rules.LotteryRule
import java.math.BigDecimal

abstract class RuleScaledPrize(
    protected val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() = rule.basePrice * factor()

    /**
     * This is called on every read of amount, so it should reflect the current board.
     */
    abstract fun factor(): BigDecimal
}
