/*
 * Produces one generated EuromilionyBoard per column. Each board has primary numbers from the
 * first board range and secondary numbers from the second. The counts come from resolveMax for
 * boards 1 and 2.
 */
package app.list

import app.bet.category.EuromilionyBoard
import app.bet2.SelectionHelper.Companion.matchingNumbers
import app.board.Board
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule

class DualColumnAltGalleVan(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        val mainNumbersCount = rule.resolveMax(1)
        val bonusNumbersCount = rule.resolveMax(2)
        // Only the item's column count is read, and its absence throws IllegalArgumentException. A
        // count of zero yields an empty list.
        val columns = requireNotNull(bet.columns).toInt()
        return List(columns) {
            EuromilionyBoard(
                isGenerated = true,
                primaryNumbers = matchingNumbers(mainNumbersCount, rule.boardRanges[1]?.min, rule.boardRanges[1]?.max),
                secondaryNumbers = matchingNumbers(bonusNumbersCount, rule.boardRanges[2]?.min, rule.boardRanges[2]?.max)
            )
        }
    }
}
