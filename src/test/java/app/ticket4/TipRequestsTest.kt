/*
 * Tests the tip requests built for Kasička and Rychlá 6 boards against a rule whose base price is
 * 20.00. Stakes are compared as ints through intValueExact, which throws on a fractional part, so
 * 20.00 compares as 20 and 20.50 would fail.
 */
package app.ticket4

import app.bet.category.KasickaBoard
import app.bet.category.R6Board
import app.board.CombiBoard
import app.board.For4Board
import app.draw.subgame.EvenOddSubGame
import lottery.rules.LotteryRule
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The tips that the win check sends for a board: numbers, stakes, column and column type. */
class TipRequestsTest {
    private val rule = LotteryRule.EMPTY.copy(basePrice = BigDecimal("20.00"))

    private fun assertAmounts(expected: List<Int>, actual: List<BigDecimal>?) =
        assertEquals(expected, actual?.map { it.intValueExact() })

    @Test
    fun kasickaTipCarriesTheBoardTypeAndItsStakes() {
        // Board index 0 gives column 1, and the stake equals the base price of 20.
        val for4 = NumbersTipRequest(KasickaBoard(For4Board, numbers = listOf(1, 2, 3, 4)), 0, rule).getTipRequest()
        assertEquals(1, for4.column)
        assertEquals(listOf(listOf(1, 2, 3, 4)), for4.numbers)
        assertAmounts(listOf(20), for4.stakes)
        assertEquals(2, for4.columnType)

        // Combi sends the multipliers of keys 1 to 5, a missing key as zero, and no column.
        val combi = KasickaBoard(CombiBoard, numbers = listOf(5, 6, 7), combinationMultipliers = mapOf(1 to 2, 3 to 1))
        // A null index gives a null column.
        val tip = NumbersTipRequest(combi, null, rule).getTipRequest()
        assertEquals(null, tip.column)
        // The multipliers {1→2, 3→1} over keys 1 to 5 come out as [2, 0, 1, 0, 0].
        assertAmounts(listOf(2, 0, 1, 0, 0), tip.stakes)
        assertEquals(4, tip.columnType)
    }

    @Test
    fun rychla6TipSendsThePlayedGameOnly() {
        // With no numbers, only the even/odd game is sent: EVEN with multiplier 3 gives a stake of
        // 60 (3 × 20) and column type 2.
        val sideBet = R6Board(evenOdd = EvenOddSubGame.EvenOddType.EVEN, evenOddMultiplier = BigDecimal(3))
        val tip = Ruled6BetTipRequest(sideBet, rule).getTipRequest()
        assertEquals(listOf(listOf(3)), tip.numbers)
        assertAmounts(listOf(60), tip.stakes)
        assertEquals(2, tip.columnType)

        val main = R6Board(numbers = listOf(4, 8), amountMultiplier = BigDecimal.ONE, evenOdd = EvenOddSubGame.EvenOddType.ODD)
        val mainTip = Ruled6BetTipRequest(main, rule).getTipRequest()
        assertEquals(listOf(listOf(4, 8)), mainTip.numbers)
        assertAmounts(listOf(20), mainTip.stakes)
        // Once numbers are present, the main game is sent with column type 1 and a stake of 1 ×
        // 20, and the ODD choice made without a multiplier is left out.
        assertEquals(1, mainTip.columnType)
    }
}
