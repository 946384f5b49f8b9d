/*
 * Builds one Eurojackpot board whose main and bonus selections both come from
 * SelectionHelper.matchingNumbers. Pick counts are derived from the syndicate size and bounds from
 * the rule's number ranges.
 */
package syndicate4

import app.bet.category.EurojackpotBoard
import app.board.Board
import app.bet2.SelectionHelper
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import lottery.rules.LotteryRule
import lottery.syndicate.convert.getBonusPicksCount
import lottery.syndicate.convert.getPicksCount

class EurojackpotBoardGenerator(
    private val syndicateSize: SyndicateSize,
    private val rule: LotteryRule
) : BoardGenerator {

    override fun createBoard(): Board {
        // Range entries 1 and 2 supply the main and bonus bounds; a null entry passes null min and
        // max on to SelectionHelper.
        val boardRange = rule.boardRanges[1]
        val boardRangeBonus = rule.boardRanges[2]
        // A null bonus pick count is replaced by 0 before the bonus selection is requested.
        val board = EurojackpotBoard(
            syndicateSize.boardType,
            true,
            SelectionHelper.matchingNumbers(
                syndicateSize.getPicksCount(rule),
                boardRange?.min, boardRange?.max
            ),
            SelectionHelper.matchingNumbers(
                syndicateSize.getBonusPicksCount(rule) ?: 0,
                boardRangeBonus?.min, boardRangeBonus?.max
            )
        )
        return board
    }
}
