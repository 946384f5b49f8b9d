/*
 * Builds a given number of generated MiniRentaBoards from the rules alone. Each board holds
 * resolveMax(1) numbers from the first board range. A count of zero yields an empty list.
 */
package app.list

import app.bet.category.MiniRentaBoard
import app.bet2.SelectionHelper.Companion.matchingNumbers
import app.board.Board
import lottery.rules.LotteryRule

class FixedCountGalleVan(
    private val count: Int,
    private val rule: LotteryRule
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        val range = rule.boardRanges[1]
        val selections = rule.resolveMax(1)
        return List(count) {
            MiniRentaBoard(
                isGenerated = true,
                numbers = matchingNumbers(selections, range?.min, range?.max)
            )
        }
    }
}
