/*
 * Builds a generated TorlaLinBoard from the rule's first board range; the count comes from
 * rule.resolveMax(1), never from the bet configuration.
 */
package app.flow

import app.bet2.BetConfiguration
import app.board.Board
import lottery.rules.LotteryRule

class SingleSelectionRule(
    val rule: LotteryRule,
    private val betConfiguration: BetConfiguration
) : FlowProvider {
    override fun getFlow(): Board? {
        val range = rule.boardRanges[1]
        val max = rule.resolveMax(1)

        return app.bet.category.TorlaLinBoard(
            isGenerated = true,
            numbers = app.bet2.SelectionHelper.matchingNumbers(max, range?.min, range?.max)
        )
    }
}
