/*
 * Builds a generated EurojackpotBoard with primary numbers from board range 1 and secondary
 * numbers from board range 2.
 */
package app.flow

import app.bet2.BetConfiguration
import app.board.Board
import lottery.rules.LotteryRule

class PairSelectionRule(
    val rule: LotteryRule,
    private val betConfiguration: BetConfiguration
) : FlowProvider {
    override fun getFlow(): Board? {
        // A missing range passes null bounds to matchingNumbers.
        val range1 = rule.boardRanges[1]
        val range2 = rule.boardRanges[2]

        // Counts come from the rule alone, not from the bet configuration.
        val max1 = rule.resolveMax(1)
        val max2 = rule.resolveMax(2)

        return app.bet.category.EurojackpotBoard(
            isGenerated = true,
            primaryNumbers = app.bet2.SelectionHelper.matchingNumbers(max1, range1?.min, range1?.max),
            secondaryNumbers = app.bet2.SelectionHelper.matchingNumbers(max2, range2?.min, range2?.max)
        )
    }
}
