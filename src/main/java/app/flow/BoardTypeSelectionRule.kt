/*
 * Builds a generated BraraRexBoard for the given board type. Six named types take fixed number
 * groups, other types take numbers from the rule's range for that type, and the stake sets the
 * amount multiplier.
 */
package app.flow

import app.defaults.normalize
import app.bet2.BetConfiguration
import app.board.Board
import cz.garrimex.loterie.ticket.board.BoardType
import lottery.rules.LotteryRule

class BoardTypeSelectionRule(
    val rule: LotteryRule,
    val betConfiguration: BetConfiguration,
    private val boardType: BoardType
) : FlowProvider {
    override fun getFlow(): Board? {
        val range = rule.boardRangeFor(boardType)
        // Defaults to 1 when unset rather than to rule.resolveMax.
        val max = betConfiguration.numberOfSelections ?: 1
        
        // The six listed types take fixed groups from LotteryNumberGroups and ignore range and
        // max; only other types use them.
        val values = when (boardType) {
            app.board.RedBoard -> app.rules.LotteryNumberGroups.getRedNumbers()
            app.board.GreenBoard -> app.rules.LotteryNumberGroups.getGreenNumbers()
            app.board.BlueBoard -> app.rules.LotteryNumberGroups.getBlueNumbers()
            app.board.HighBoard -> app.rules.LotteryNumberGroups.getHighHalf()
            app.board.LowBoard -> app.rules.LotteryNumberGroups.getLowHalf()
            app.board.SymbolBoard -> app.rules.LotteryNumberGroups.getSymbolNumbers()
            else -> app.bet2.SelectionHelper.matchingNumbers(max, range?.min, range?.max)
        }

        val stake = betConfiguration.stake
        // Stake divided by basePrice, rounded HALF_EVEN, e.g. 40.00 / 20 = 2; null gives 1.
        val multiple = stake?.let {
            // Division throws ArithmeticException when basePrice is zero.
            it.normalize()?.divide(rule.basePrice, java.math.RoundingMode.HALF_EVEN)
        } ?: java.math.BigDecimal.ONE

        return app.bet.category.BraraRexBoard(
            boardType = boardType,
            isGenerated = true,
            numbers = values,
            amountMultiplier = multiple
        )
    }
}
