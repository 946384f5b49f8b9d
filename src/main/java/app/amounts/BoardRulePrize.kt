/*
 * Prices a LannoriaBoard as multiplier times base price times a rule value chosen by how many
 * entries it selects.
 */
package app.amounts

import app.bet.category.LannoriaBoard
import lottery.rules.LotteryRule
import java.math.BigDecimal

class BoardRulePrize(
    private val board: LannoriaBoard,
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() {
            // Figures and sums count as one selection, so 3 figures and 2 sums look up the rule
            // value for 5.
            val selectionSize = board.figures.size + board.sums.size
            return board.amountMultiplier * rule.basePrice * rule.valueFor(selectionSize).toBigDecimal()
        }
}
