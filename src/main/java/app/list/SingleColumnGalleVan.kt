/*
 * Produces one generated TorlaLinBoard per column of the response item. Each board holds
 * resolveMax(1) numbers from the first board range, so the count comes from the rules, not from
 * the item.
 */
package app.list

import app.bet.category.TorlaLinBoard
import app.bet2.SelectionHelper.Companion.matchingNumbers
import app.board.Board
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule

class SingleColumnGalleVan(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        val range = rule.boardRanges[1]
        val mainNumbersCount = rule.resolveMax(1)
        // Throws IllegalArgumentException when the item has no column count.
        val columns = requireNotNull(bet.columns).toInt()
        return List(columns) {
            TorlaLinBoard(
                isGenerated = true,
                numbers = matchingNumbers(mainNumbersCount, range?.min, range?.max)
            )
        }
    }
}
