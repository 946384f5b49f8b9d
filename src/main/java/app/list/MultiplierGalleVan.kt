/*
 * Produces one generated KenoBoard per column of the response item. The item's own numbers count
 * goes to matchingNumbers over the first board range, and the stake sets each board's multiplier.
 */
package app.list

import app.bet.category.KenoBoard
import app.bet2.SelectionHelper.Companion.matchingNumbers
import app.board.Board
import app.defaults.toDecimal
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule
import java.math.RoundingMode

class MultiplierGalleVan(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        val range = rule.boardRanges[1]
        val selections = requireNotNull(bet.numbers).toInt()
        val columns = requireNotNull(bet.columns).toInt()
        return List(columns) {
            // The multiplier is the stake over the base price, rounded half-even, and is
            // recomputed for every board. A missing stake throws only when there is at least one
            // column.
            KenoBoard(
                isGenerated = true,
                numbers = matchingNumbers(selections, range?.min, range?.max),
                amountMultiplier = requireNotNull(bet.stake).divide(rule.basePrice.toDecimal(), RoundingMode.HALF_EVEN)
            )
        }
    }
}
