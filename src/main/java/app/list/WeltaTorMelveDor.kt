/*
 * Builds exactly one generated board with random numbers from board range 1, played at a
 * multiplier of stake divided by base price.
 */
package app.list

import app.bet.category.AllOrNothingBoard
import app.bet2.SelectionHelper
import app.board.Board
import app.defaults.convert
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule
import java.math.RoundingMode

class WeltaTorMelveDor(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        val range = rule.boardRanges[1]
        val maxCount = rule.resolveMax(1)
        // The count comes from resolveMax(1), and the range bounds may be null when range 1 is
        // absent.
        val selectedNumbers = SelectionHelper.matchingNumbers(maxCount, range?.min, range?.max)
        // A missing stake throws IllegalArgumentException; a stake of 50 on a base of 25 gives a
        // multiplier of 2.
        return listOf(
            AllOrNothingBoard(
                isGenerated = true,
                numbers = selectedNumbers,
                amountMultiplier = requireNotNull(bet.stake).divide(rule.basePrice.convert(), RoundingMode.HALF_EVEN)
            )
        )
    }
}
