/*
 * Builds a single generated board for one quick bet, in which only the sub-game named by the bet's
 * game type is played. The main game gets random numbers, and the two side games each get a random
 * type. The played part gets a multiplier of stake over base price, and the unplayed parts get
 * null and zero.
 */
package app.list

import app.bet.category.R6Board
import app.bet2.SelectionHelper
import app.board.Board
import app.defaults.convert
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import lottery.rules.LotteryRule
import java.math.BigDecimal
import java.math.RoundingMode

class Rychla6MelveDor(
    private val bet: MelveDorResponseItem,
    private val rule: LotteryRule
) : ItemsProvider {
    override fun provideItems(): List<Board> {
        // Board range 1 may be missing, in which case null bounds go to matchingNumbers.
        val range = rule.boardRanges[1]
        val maxCount = rule.resolveMax(1)

        // Every game type needs a stake, and a missing stake throws here; with stake 30 and base
        // 10 the step is 3.
        val step = requireNotNull(bet.stake).divide(rule.basePrice.convert(), RoundingMode.HALF_EVEN)
        val selection = SelectionHelper.matchingNumbers(maxCount, range?.min, range?.max)
        // With game type EVEN_ODD, for example, numbers is null and amountMultiplier is zero,
        // while evenOdd is a random type with multiplier step.
        return listOf(
            R6Board(
                isGenerated = true,
                numbers = selection.takeIf { bet.gameType == R6Game.MAIN },
                amountMultiplier = step.takeIf { bet.gameType == R6Game.MAIN } ?: BigDecimal.ZERO,
                evenOdd = EvenOddSubGame.EvenOddType.entries.toTypedArray().random().takeIf { bet.gameType == R6Game.EVEN_ODD },
                evenOddMultiplier = step.takeIf { bet.gameType == R6Game.EVEN_ODD } ?: BigDecimal.ZERO,
                smallHigh = SmallHighSubGame.SmallHighType.entries.toTypedArray().random().takeIf { bet.gameType == R6Game.SMALL_HIGH },
                smallHighMultiplier = step.takeIf { bet.gameType == R6Game.SMALL_HIGH } ?: BigDecimal.ZERO,
            )
        )
    }
}
