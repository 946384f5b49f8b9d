/*
 * Builds a generated KenoBoard from the rule's first board range, with an amount multiplier
 * derived from the stake against the rule's base price.
 */
package app.flow

import app.bet2.BetConfiguration
import app.board.Board
import app.defaults.normalize
import lottery.rules.LotteryRule

class ScaledListRule(
    val rule: LotteryRule,
    val betConfiguration: BetConfiguration
) : FlowProvider {
    override fun getFlow(): Board? {
        val range = rule.boardRanges[1]
        // A configured selection count takes precedence over rule.resolveMax(1).
        val max = betConfiguration.numberOfSelections ?: rule.resolveMax(1)
        val availableNumbers = app.bet2.SelectionHelper.matchingNumbers(max, range?.min, range?.max)

        val stake = betConfiguration.stake
        // Stake divided by basePrice, rounded HALF_EVEN at the stake's scale, e.g. 40.00 / 20 =
        // 2; null gives 1.
        val multiple = stake?.let {
            // A zero basePrice makes divide throw ArithmeticException; at scale 0, 50 / 20 = 2.5
            // rounds to 2.
            it.normalize()?.divide(rule.basePrice, java.math.RoundingMode.HALF_EVEN)
        } ?: java.math.BigDecimal.ONE

        return app.bet.category.KenoBoard(
            isGenerated = true,
            numbers = availableNumbers,
            amountMultiplier = multiple
        )
    }
}
