/*
 * Builds a generated KasickaBoard whose type follows the configured selection count and whose
 * numbers come from the rule's first board range.
 */
package app.flow

import app.bet2.BetConfiguration
import app.board.Board
import lottery.rules.LotteryRule

class BoardTypeRule(
    val rule: LotteryRule,
    val betConfiguration: BetConfiguration
) : FlowProvider {
    override fun getFlow(): Board? {
        val range = rule.boardRanges[1]

        // Counts 4 and 5 pick their own board type, and a null or any other count falls back to
        // For3Board.
        val type = when (betConfiguration.numberOfSelections) {
            4 -> app.board.For4Board
            5 -> app.board.For5Board
            else -> app.board.For3Board
        }

        val max = betConfiguration.numberOfSelections ?: rule.resolveMax(1)

        return app.bet.category.KasickaBoard(
            boardType = type,
            isGenerated = true,
            numbers = app.bet2.SelectionHelper.matchingNumbers(max, range?.min, range?.max)
        )
    }
}
