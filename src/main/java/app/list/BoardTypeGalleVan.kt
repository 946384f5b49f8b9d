/*
 * Builds a single generated KasickaBoard from a response item. The item's selection count chooses
 * the board type unless a combi list is present. matchingNumbers fills the numbers over the first
 * board range, and the combi values become a multiplier map keyed from 1.
 */
package app.list

import app.bet.category.KasickaBoard
import app.bet2.SelectionHelper.Companion.matchingNumbers
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.board.Board
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule

class BoardTypeGalleVan(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {

    override fun provideItems(): List<Board> {
        val range = rule.boardRanges[1]
        // Throws IllegalArgumentException when the item has no numbers count.
        val selections = requireNotNull(bet.numbers).toInt()
        // Combi multipliers are keyed by position starting at 1, so combi [2, 5] becomes {1=2,
        // 2=5}. A missing combi gives an empty map.
        return listOf(
            KasickaBoard(
                boardType = when {
                    // A non-null combi wins over the count, so a combi item with 6 selections is
                    // still a CombiBoard. Otherwise only counts 3, 4 and 5 are accepted, and any
                    // other count throws.
                    bet.combi != null -> CombiBoard
                    selections == 3 -> For3Board
                    selections == 4 -> For4Board
                    selections == 5 -> For5Board
                    else -> error("unsupported number of selections")
                },
                isGenerated = true,
                numbers = matchingNumbers(
                    selections,
                    range?.min, range?.max
                ),
                combinationMultipliers = (bet.combi?.mapIndexed { index, multiplier ->
                    index + 1 to multiplier.toInt()
                } ?: emptyList()).toMap(),
            )
        )
    }
}
