/*
 * Builds one generated board per column of the bet, each with its own random numbers drawn inside
 * board range 1 up to the rule's resolved count.
 */
package app.list

import app.bet.category.SportkaBoard
import app.bet2.SelectionHelper
import app.board.Board
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule

class SportkaMelveDor(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        val range = rule.boardRanges[1]
        val columns = requireNotNull(bet.columns)
        val maxCount = rule.resolveMax(1)
        // A missing column count throws IllegalArgumentException before any board is made, and
        // zero columns gives an empty list.
        return List(columns) {
            SportkaBoard(
                isGenerated = true,
                numbers = SelectionHelper.matchingNumbers(maxCount, range?.min, range?.max)
            )
        }
    }
}
