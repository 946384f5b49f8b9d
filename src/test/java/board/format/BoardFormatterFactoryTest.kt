/*
 * Builds one BoardItem per board with a SPORTKA tag and a base price, gets its formatter from
 * BoardFormatterFactory and compares the whole formatted text: numbers, an optional game line,
 * then a price or combination lines, joined by newlines. A board type with no formatter makes the
 * call throw IllegalStateException.
 */
package board.format

import addon.board.AddonBoard
import app.bet.category.KasickaBoard
import app.bet.category.KingsBoard
import app.bet.category.LanvoNoBoard
import app.board.Board
import app.board.CombiBoard
import app.board.items.Appearance
import app.board.items.BoardItem
import cz.garrimex.loterie.lottery.LotteryTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class BoardFormatterFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun format(board: Board, basePrice: Int = 20) =
        BoardFormatterFactory()
            .createFormatter(BoardItem(0, Appearance.SINGLE, board, LotteryTag.SPORTKA, basePrice.toBigDecimal()))
            .format(context)

    @Test
    fun pricedBoardShowsNumbersFlagAndBasePriceTimesMultiplier() {
        val board = KingsBoard(numbers = listOf(1, 2, 3), amountMultiplier = BigDecimal(2), isKingsGamePlayed = true)
        // 15 times the multiplier 2 gives 30 Kč; the Královská hra line appears only while
        // isKingsGamePlayed is true.
        assertEquals("1, 2, 3\nKrálovská hra\n30 Kč", format(board, basePrice = 15))
        assertEquals("1, 2, 3\n30 Kč", format(board.copy(isKingsGamePlayed = false), basePrice = 15))
    }

    @Test
    fun thirdValueIsPaddedToTwoDigits() {
        // Only the third number gets a leading zero: 7 becomes 07, while 5 and 3 stay one digit.
        assertEquals("5, 3, 07\n20 Kč", format(LanvoNoBoard(numbers = listOf(5, 3, 7), amountMultiplier = BigDecimal.ONE)))
    }

    @Test
    fun combiBoardListsOnlyCombinationsWithAPositiveMultiplier() {
        val board = KasickaBoard(boardType = CombiBoard, numbers = listOf(4, 9), combinationMultipliers = mapOf(1 to 0, 2 to 3))
        // Combination 1 has multiplier 0 and is left out, combination 2 shows as "2: 3×", and no
        // price line follows.
        assertEquals("4, 9\n2: 3×", format(board))
    }

    @Test(expected = IllegalStateException::class)
    fun boardWithoutFormatterFails() {
        format(AddonBoard(numbers = listOf(1)))
    }
}
