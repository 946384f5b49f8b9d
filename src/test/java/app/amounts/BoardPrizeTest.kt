/*
 * Computes board prices from a rule whose base price is 20 and compares each result with the
 * expected whole number by value.
 */
package app.amounts

import app.bet.category.KingsBoard
import app.bet.category.R6Board
import app.draw.subgame.EvenOddSubGame
import lottery.rules.LotteryRule
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class BoardPrizeTest {
    private val rule = LotteryRule.EMPTY.copy(basePrice = BigDecimal(20))

    /**
     * compareTo returns 0 for equal values of any scale, whereas equals would treat 60 and 60.00
     * as different.
     */
    private fun assertAmount(expected: Int, provider: AmountProvider) =
        assertEquals(0, expected.toBigDecimal().compareTo(provider.amount))

    @Test
    fun extraGameDoublesTheBoardPrice() {
        val board = KingsBoard(numbers = listOf(1, 2), amountMultiplier = BigDecimal(3))
        // 20 × multiplier 3 gives 60, and playing the extra game doubles it to 120.
        assertAmount(60, DoubleableBoardPrize(board, rule))
        assertAmount(120, DoubleableBoardPrize(board.copy(isKingsGamePlayed = true), rule))
    }

    @Test
    fun r6BoardAddsOnlyThePartsItPlays() {
        assertAmount(0, CompositeBoardPrize(R6Board(), rule))
        val board = R6Board(
            numbers = listOf(1, 2, 3),
            amountMultiplier = BigDecimal(2),
            evenOdd = EvenOddSubGame.EvenOddType.EVEN,
            evenOddMultiplier = BigDecimal(5),
        )
        // An empty R6 board costs 0. The 140 here fits 20 × 2 for the numbers plus 20 × 5 for the
        // even-odd part.
        assertAmount(140, CompositeBoardPrize(board, rule))
    }
}
