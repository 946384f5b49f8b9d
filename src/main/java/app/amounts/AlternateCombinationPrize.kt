/*
 * Prices a EuromilionyBoard as the rule's base price scaled by a rule value looked up from its
 * number counts.
 */
package app.amounts

import app.bet.category.EuromilionyBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class AlternateCombinationPrize(
    private val board: EuromilionyBoard,
    rule: LotteryRule
) : RuleScaledPrize(rule) {
    /**
     * Primary and secondary counts are passed separately, so 5 and 2 look up a different value
     * than 6 and 1.
     */
    override fun factor(): BigDecimal =
        rule.valueFor(board.primaryNumbers.size, board.secondaryNumbers.size)
            .toBigDecimal()
}
