/*
 * The amount is the rule's base price alone, with no board input.
 */
package app.amounts

import lottery.rules.LotteryRule
import java.math.BigDecimal

class StandardRulePrize(
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() = rule.basePrice
}
