/*
 * Tests BoardsConverter, which turns boards into stored entities tagged with a ticket id and turns
 * those entities back into boards for a given lottery tag, using converters from
 * BoardConverterFactory. A board that belongs to no lottery makes toEntities throw
 * IllegalStateException.
 */
package app.ticket.mapper

import addon.board.AddonBoard
import app.bet.category.KingsBoard
import cz.garrimex.loterie.lottery.LotteryTag
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class BoardsConverterTest {
    private val converter = BoardsConverter(BoardConverterFactory())

    @Test
    fun storedBoardsReadBackAsTheLotteryBoards() {
        val boards = listOf(
            KingsBoard(numbers = listOf(4, 8, 15), amountMultiplier = BigDecimal(2), isKingsGamePlayed = true),
            KingsBoard(isGenerated = true, numbers = listOf(16, 23)),
        )
        val entities = converter.toEntities(boards, ticketId = 7)
        assertEquals(listOf(7L, 7L), entities.map { it.ticketId })
        // The boards must come back equal, so multiplier, generated flag and kings-game flag all
        // survive storage; the STASTNYCH_10 tag decides how the entities are read.
        assertEquals(boards, converter.toBoards(entities, LotteryTag.STASTNYCH_10))
    }

    @Test(expected = IllegalStateException::class)
    fun boardOfNoLotteryCannotBeStored() {
        converter.toEntities(listOf(AddonBoard(numbers = listOf(1))), ticketId = 1)
    }
}
