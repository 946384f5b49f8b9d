/*
 * Prices a EurojackpotBoard as base price times a rule value keyed by its primary and secondary
 * number counts.
 */
package app.amounts

import app.bet.category.EurojackpotBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class CombinationPrize(
    private val board: EurojackpotBoard,
    rule: LotteryRule
) : RuleScaledPrize(rule) {
    override fun factor(): BigDecimal =
        rule.valueFor(board.primaryNumbers.size, board.secondaryNumbers.size)
            .toBigDecimal()
}
