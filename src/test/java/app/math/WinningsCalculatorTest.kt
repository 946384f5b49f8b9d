package app.math

import app.bet.category.KasickaBoard
import app.board.CombiBoard
import app.rules.RulesModule
import app.rules.TestRulesServer
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The ticket price, worked out from the lottery's rules that RulesRepository fetches once and keeps in the rules database. */
@RunWith(RobolectricTestRunner::class)
class WinningsCalculatorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RulesModule.provideRulesDb(context)
    private val server = TestRulesServer { TestRulesServer.rules(it) }
    private val calculator = WinningsCalculator(server.repository(context, database))

    @After
    fun close() = database.close()

    @Test
    fun kasickaPriceIsCombinationsTimesStakeTimesDurationAndBooster() = runBlocking(Dispatchers.IO) {
        // Six numbers give 15 pairs at 10 each; the zero stake for triples adds nothing.
        val board = KasickaBoard(boardType = CombiBoard, numbers = listOf(1, 2, 3, 4, 5, 6), combinationMultipliers = mapOf(2 to 10, 3 to 0))
        val ticket = Ticket(LotteryTag.KASICKA, boards = mutableListOf(board), duration = 3, prizeBooster = 2)

        assertEquals(0, BigDecimal(900).compareTo(calculator.calculateTicketPayout(ticket)))
        assertEquals(0, BigDecimal(150).compareTo(calculator.calculateTagAmount(LotteryTag.KASICKA, board)))
        // The second price came from the stored rules.
        assertEquals(listOf("Kasicka"), server.requested)
    }

    @Test
    fun ticketOfALotteryWithoutCalculationIsRefused() {
        val ticket = Ticket(LotteryTag.SANCE, boards = mutableListOf(KasickaBoard()))
        assertThrows(IllegalStateException::class.java) { runBlocking { calculator.calculateTicketPayout(ticket) } }
    }
}
