/*
 * Builds a generated LanvoNoBoard whose numbers are three picks, one for each board range from 1
 * to 3, concatenated in range order.
 */
package app.flow

import app.bet.category.LanvoNoBoard
import app.bet2.BetConfiguration
import app.bet2.SelectionHelper
import app.board.Board
import app.defaults.normalize
import lottery.rules.LotteryRule
import java.math.BigDecimal
import java.math.RoundingMode

class TripleRowBetBuilder(
    val rule: LotteryRule,
    val betConfiguration: BetConfiguration
) : FlowProvider {
    override fun getFlow(): Board {
            // Each range uses its own resolveMax count and min/max bounds; list plus keeps range 1
            // picks first, then range 2, then range 3.
            val figures = SelectionHelper.matchingNumbers(
                count = rule.resolveMax(1),
                minValue = rule.boardRanges[1]?.min,
                maxValue = rule.boardRanges[1]?.max,
            ) +
                SelectionHelper.matchingNumbers(
                    count = rule.resolveMax(2),
                    minValue = rule.boardRanges[2]?.min,
                    maxValue = rule.boardRanges[2]?.max,
                ) +
                SelectionHelper.matchingNumbers(
                    count = rule.resolveMax(3),
                    minValue = rule.boardRanges[3]?.min,
                    maxValue = rule.boardRanges[3]?.max,
                )
            // The stake over basePrice with HALF_EVEN rounding sets the multiplier, or ONE when no
            // stake is set.
            return LanvoNoBoard(
                numbers = figures,
                amountMultiplier = betConfiguration.stake
                    ?.normalize()
                    ?.divide(rule.basePrice, RoundingMode.HALF_EVEN)
                    ?: BigDecimal.ONE,
                isGenerated = true
            )
        }

}
