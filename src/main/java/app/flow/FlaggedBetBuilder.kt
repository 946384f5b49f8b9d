/*
 * Builds a generated KingsBoard from numbers picked within the rule's first board range.
 */
package app.flow

import app.bet.category.KingsBoard
import app.bet2.BetConfiguration
import app.bet2.SelectionHelper
import app.board.Board
import app.defaults.normalize
import lottery.rules.LotteryRule
import java.math.BigDecimal
import java.math.RoundingMode

class FlaggedBetBuilder(
    val rule: LotteryRule,
    val betConfiguration: BetConfiguration
) : FlowProvider {

    override fun getFlow(): Board {
            // Count comes from the configuration's numberOfSelections when set, otherwise from
            // rule.resolveMax(1).
            val figures = SelectionHelper.matchingNumbers(
                count = betConfiguration.numberOfSelections ?: rule.resolveMax(1),
                minValue = rule.boardRanges[1]?.min,
                maxValue = rule.boardRanges[1]?.max,
            )

            // The multiplier is the normalized stake divided by basePrice, rounded HALF_EVEN at
            // the dividend's scale, and ONE without a stake; kingsGame defaults to false.
            return KingsBoard(
                numbers = figures,
                amountMultiplier = betConfiguration.stake
                    ?.normalize()
                    ?.divide(rule.basePrice, RoundingMode.HALF_EVEN)
                    ?: BigDecimal.ONE,
                isGenerated = true,
                isKingsGamePlayed = betConfiguration.kingsGame ?: false
            )
        }
}
