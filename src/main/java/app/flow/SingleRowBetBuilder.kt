/*
 * Builds a generated AllOrNothingBoard from numbers picked within the rule's first board range,
 * priced relative to the rule's base price.
 */
package app.flow

import app.bet.category.AllOrNothingBoard
import app.bet2.BetConfiguration
import app.bet2.SelectionHelper
import app.board.Board
import app.defaults.normalize
import lottery.rules.LotteryRule
import java.math.BigDecimal
import java.math.RoundingMode

class SingleRowBetBuilder(
    val rule: LotteryRule,
    val betConfiguration: BetConfiguration,
) : FlowProvider {

    override fun getFlow(): Board {
            // If the first range is missing, null bounds are passed to matchingNumbers.
            val figures = SelectionHelper.matchingNumbers(
                count = rule.resolveMax(1),
                minValue = rule.boardRanges[1]?.min,
                maxValue = rule.boardRanges[1]?.max,
            )
            // The multiplier is the stake divided by basePrice with HALF_EVEN rounding, falling
            // back to ONE when no stake is configured.
            return AllOrNothingBoard(
                numbers = figures,
                amountMultiplier = betConfiguration.stake
                    ?.normalize()
                    ?.divide(rule.basePrice, RoundingMode.HALF_EVEN)
                    ?: BigDecimal.ONE,
                isGenerated = true
            )
        }
}
