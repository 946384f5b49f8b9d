/*
 * Round-trips a ticket through TicketRepository over an in-memory TicketsDb, with one
 * BoardsConverter shared by the aggregate converter and the repository. The test inserts a full
 * Sportka ticket, then reads it back and observes it. Next it edits the boards by the ids that
 * findTicketId returns for board offsets. Finally it calls storeTicket and checks that nothing is
 * left.
 */
package app.data.source

import addon.board.AddonBoard
import androidx.room.Room
import app.bet.category.SportkaBoard
import app.bets.model.AddonLottery
import app.bets.model.AnalyticalData
import app.bets.model.DrawSlot
import app.bets.model.ProductPage
import app.ticket.mapper.AddonConverter
import app.ticket.mapper.BoardConverterFactory
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import app.ticket.mapper.TicketConverter
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketdb.TicketsDb
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ticket being bet, kept in the Room tickets database through the generated TicketDaoImpl. */
@RunWith(RobolectricTestRunner::class)
class TicketRepositoryTest {
    /**
     * Each test gets a fresh, empty in-memory database, and close shuts it after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TicketsDb::class.java).build()
    private val boardsConverter = BoardsConverter(BoardConverterFactory())
    private val repository = TicketRepository(
        database.ticketDao(),
        TicketAggregateConverter(TicketConverter(), boardsConverter, AddonConverter()),
        boardsConverter,
    )

    @After
    fun close() = database.close()

    @Test
    fun ticketWithBoardsAndAddonSurvivesTheRoundTripAndBoardsAreEditedInPlace() = runBlocking<Unit>(Dispatchers.IO) {
        // The second board is marked as generated, so the round trip must keep isGenerated along
        // with the numbers, draw pattern, addon and analytics data.
        val ticket = Ticket(
            LotteryTag.SPORTKA,
            boards = mutableListOf(SportkaBoard(numbers = listOf(1, 2, 3, 4, 5, 6)), SportkaBoard(isGenerated = true, numbers = listOf(7, 8, 9, 10, 11, 12))),
            firstDrawDate = LocalDate.of(2026, 12, 16),
            duration = 2,
            drawPattern = listOf(DrawSlot.WEDNESDAY, DrawSlot.SUNDAY),
            firstDrawPattern = DrawSlot.WEDNESDAY,
            addonLottery = AddonLottery(LotteryTag.SANCE, AddonBoard(numbers = listOf(1, 2, 3, 4, 5, 6)), isPlayed = true),
            dataForAnalytics = AnalyticalData(ProductPage.QUICK_TIPS),
        )
        repository.insertTicket(ticket)

        val stored = repository.loadTicket()
        // The id is set on insert, so the original ticket is compared with that id copied in.
        assertEquals(ticket.copy(id = stored.id), stored)
        // first takes the current value of the observed ticket list, which holds only the stored
        // ticket.
        assertEquals(listOf(stored), repository.observeTickets().first())

        // The second board (offset 1) is replaced under its own id; then the first is deleted.
        val secondBoardId = repository.findTicketId(1)
        repository.saveBoard(secondBoardId, SportkaBoard(numbers = listOf(20, 21, 22, 23, 24, 25)))
        repository.deleteTicket(repository.findTicketId(0))
        // Worked through: boards 1–6 and 7–12 become 1–6 and 20–25 after the save, then only 20–25
        // remains after the board found at offset 0 is deleted.
        assertEquals(listOf(SportkaBoard(numbers = listOf(20, 21, 22, 23, 24, 25))), repository.observeTicket().first().boards)

        // Storing (after submission) clears the ticket with its boards and addon.
        repository.storeTicket()
        assertEquals(emptyList<Ticket>(), repository.observeTickets().first())
        // With no ticket left, findTicketId answers 0 instead of throwing.
        assertEquals(0L, repository.findTicketId(0))
        // loadTicket suspends, so it is wrapped in runBlocking inside the non-suspending lambda;
        // on an empty database it throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { repository.loadTicket() } }
    }
}
