/*
 * Produces one generated EurojackpotBoard per column of the response item. The main and bonus
 * counts come from resolveMax for boards 1 and 2. matchingNumbers fills each set from the matching
 * board range, and receives null bounds when that range is absent.
 */
package app.list

import app.bet.category.EurojackpotBoard
import app.bet2.SelectionHelper.Companion.matchingNumbers
import app.board.Board
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule

class DualColumnGalleVan(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule,
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        val mainNumbersCount = rule.resolveMax(1)
        val bonusNumbersCount = rule.resolveMax(2)
        // A missing column count throws IllegalArgumentException, and a count of zero gives an
        // empty list.
        return List(requireNotNull(bet.columns).toInt()) {
            EurojackpotBoard(
                isGenerated = true,
                primaryNumbers = matchingNumbers(
                    mainNumbersCount,
                    rule.boardRanges[1]?.min,
                    rule.boardRanges[1]?.max
                ),
                secondaryNumbers = matchingNumbers(
                    bonusNumbersCount,
                    rule.boardRanges[2]?.min,
                    rule.boardRanges[2]?.max
                )
            )
        }
    }
}
