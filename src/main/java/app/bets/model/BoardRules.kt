/*
 * Reads a board to find which of three bet kinds it holds and what that bet costs. typeIndex and
 * stakeAmount test the same flags in the same order (numbers, then even/odd, then small/high), so
 * the first flag that holds decides both the index and the multiplier, and a board with none of
 * them throws. typeIndex results are keys of mainBetTypes, while selectedIndexes returns keys of
 * highLowMap and oddEvenMap.
 */
package app.bets.model

import app.bet.category.R6Board
import app.common.PairFactory
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import cz.garrimex.loterie.lottery.R6Game
import java.math.BigDecimal

object BoardRules {
    val mainBetTypes = hashMapOf(
        PairFactory.create(0, R6Game.MAIN),
        PairFactory.create(1, R6Game.EVEN_ODD),
        PairFactory.create(2, R6Game.SMALL_HIGH)
    )

    val highLowMap = hashMapOf(
        PairFactory.create(1, SmallHighSubGame.SmallHighType.SMALL),
        PairFactory.create(2, SmallHighSubGame.SmallHighType.SAME),
        PairFactory.create(3, SmallHighSubGame.SmallHighType.HIGH)
    )

    val oddEvenMap = hashMapOf(
        PairFactory.create(1, EvenOddSubGame.EvenOddType.ODD),
        PairFactory.create(2, EvenOddSubGame.EvenOddType.SAME),
        PairFactory.create(3, EvenOddSubGame.EvenOddType.EVEN)
    )

    fun typeIndex(board: R6Board): Int =
        when {
            board.hasNumbers() -> 0
            board.hasEvenOdd() -> 1
            board.hasSmallHigh() -> 2
            else -> throw IllegalStateException("configuration not supported!")
        }

    // Side bets map to the keys of highLowMap / oddEvenMap: 1 = odd/small, 2 = same, 3 = even/high
    fun selectedIndexes(board: R6Board): List<Int> =
        when {
            // A numbers board whose numbers are null yields an empty list rather than failing.
            board.hasNumbers() -> board.numbers ?: emptyList()
            // ODD and SMALL are tested before EVEN and HIGH, so a board with evenOdd EVEN and
            // smallHigh SMALL yields listOf(1); a board matching neither branch falls through to
            // 2.
            board.evenOdd == EvenOddSubGame.EvenOddType.ODD || board.smallHigh == SmallHighSubGame.SmallHighType.SMALL -> listOf(1)
            board.evenOdd == EvenOddSubGame.EvenOddType.EVEN || board.smallHigh == SmallHighSubGame.SmallHighType.HIGH -> listOf(3)
            else -> listOf(2)
        }

    fun stakeAmount(board: R6Board, basePrice: BigDecimal): BigDecimal =
        when {
            // The chosen multiplier is scaled by basePrice: for example, multiplier 3 and
            // basePrice 20 give 60.
            board.hasNumbers() -> board.amountMultiplier
            board.hasEvenOdd() -> board.evenOddMultiplier
            board.hasSmallHigh() -> board.smallHighMultiplier
            else -> throw IllegalStateException("configuration not supported!")
        }.multiply(basePrice)
}
