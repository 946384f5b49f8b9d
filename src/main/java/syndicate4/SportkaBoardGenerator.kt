/*
 * Builds one Sportka board with a single selection from SelectionHelper.matchingNumbers, sized by
 * the syndicate's pick count and bounded by the rule's range entry 1.
 */
package syndicate4

import app.bet.category.SportkaBoard
import app.board.Board
import app.bet2.SelectionHelper
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import lottery.rules.LotteryRule
import lottery.syndicate.convert.getPicksCount

class SportkaBoardGenerator(
    private val syndicateSize: SyndicateSize,
    private val rule: LotteryRule
) : BoardGenerator {

    override fun createBoard(): Board {
        // A null entry at key 1 hands null min and max to SelectionHelper.
        val boardRange = rule.boardRanges[1]
        val board = SportkaBoard(
            syndicateSize.boardType, true,
            SelectionHelper.matchingNumbers(
                syndicateSize.getPicksCount(rule),
                boardRange?.min, boardRange?.max
            )
        )
        return board
    }
}
