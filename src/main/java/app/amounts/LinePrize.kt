/*
 * Prices a SportkaBoard as the base price times a rule value looked up by how many numbers it
 * holds.
 */
package app.amounts

import app.bet.category.SportkaBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class LinePrize(
    private val board: SportkaBoard,
    rule: LotteryRule
) : RuleScaledPrize(rule) {
    override fun factor(): BigDecimal =
        rule.valueFor(board.numbers.size)
            .toBigDecimal()
}
