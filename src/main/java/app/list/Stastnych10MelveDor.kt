/*
 * Builds one generated board per bet column, each with random numbers from board range 1. Every
 * board has the same multiplier, the stake divided by the base price. Each board also carries the
 * add-on game flag, which is false when unset.
 */
package app.list

import app.bet.category.KingsBoard
import app.bet2.SelectionHelper
import app.board.Board
import app.defaults.convert
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule
import java.math.RoundingMode

class Stastnych10MelveDor(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        val range = rule.boardRanges[1]
        val columns = requireNotNull(bet.columns)
        val maxCount = rule.resolveMax(1)
        // The stake and the column count are both required; a missing one throws
        // IllegalArgumentException. The multiplier is computed again for each column but gives the
        // same value every time, for example 2 for a stake of 20 and a base of 10.
        return List(columns) {
            KingsBoard(
                isGenerated = true,
                numbers = SelectionHelper.matchingNumbers(maxCount, range?.min, range?.max),
                amountMultiplier = requireNotNull(bet.stake).divide(rule.basePrice.convert(), RoundingMode.HALF_EVEN),
                isKingsGamePlayed = bet.kingsGame ?: false
            )
        }
    }
}
