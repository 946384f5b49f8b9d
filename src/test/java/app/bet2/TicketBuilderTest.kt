/*
 * Builds tickets from bet configurations against a rules repository that a fake rules server fills
 * and a Robolectric database stores. The rules are chosen per lottery name: Keno gets high 80 and
 * selections 10, Sance gets low 0 and high 9, and every other lottery gets the defaults. The tests
 * read the board numbers, multipliers, duration, draw pattern and addon of each built ticket. The
 * last test shows that a lottery without a generator is refused.
 */
package app.bet2

import app.bet.category.KenoBoard
import app.bet.category.SportkaBoard
import app.bets.model.DrawSlot
import app.rules.RulesModule
import app.rules.TestRulesServer
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** A ticket filled from a bet configuration (a link's or a promotion's), with the lottery's rules. */
@RunWith(RobolectricTestRunner::class)
class TicketBuilderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test gets its own database and server;
     * close releases that database afterwards.
     */
    private val database = RulesModule.provideRulesDb(context)
    private val server = TestRulesServer {
        when (it) {
            "Keno" -> TestRulesServer.rules(it, high = 80, selections = 10)
            "Sance" -> TestRulesServer.rules(it, low = 0, high = 9)
            else -> TestRulesServer.rules(it)
        }
    }
    private val builder = TicketBuilder(server.repository(context, database))

    @After
    fun close() = database.close()

    @Test
    fun kenoColumnsTakeTheAskedNumbersAndStakeInBasePriceUnits() = runBlocking(Dispatchers.IO) {
        val ticket = builder.buildTicket(
            BetConfiguration(lotteryTag = LotteryTag.KENO, numberOfColumns = 2, numberOfSelections = 5, stake = BigDecimal(40), duration = 3)
        )
        // Two columns give two boards, and each holds five distinct generated numbers within the
        // range 1–80 set by the rules.
        assertEquals(2, ticket.boards.size)
        ticket.boards.map { it as KenoBoard }.forEach { board ->
            assertEquals(5, board.numbers.toSet().size)
            assertTrue(board.numbers.all { it in 1..80 })
            assertTrue(board.isGenerated)
            // A stake of 40 gives multiplier 2, so the base price of the default rules is 20.
            assertEquals(0, BigDecimal(2).compareTo(board.amountMultiplier))
        }
        assertEquals(3, ticket.duration)
        // A Keno configuration that asks for no draw days and no addon gets an empty draw pattern
        // and no addon lottery.
        assertEquals(emptyList<DrawSlot>(), ticket.drawPattern)
        assertNull(ticket.addonLottery)
    }

    @Test
    fun sportkaGetsItsUsualDrawDaysAndTheAddonOfItsRules() = runBlocking(Dispatchers.IO) {
        val ticket = builder.buildTicket(BetConfiguration(lotteryTag = LotteryTag.SPORTKA, withAddon = true))

        // The single Sportka board gets six distinct numbers, and the duration defaults to 1 when
        // none is given.
        assertEquals(6, (ticket.boards.single() as SportkaBoard).numbers.toSet().size)
        assertEquals(1, ticket.duration)
        assertEquals(listOf(DrawSlot.WEDNESDAY, DrawSlot.FRIDAY, DrawSlot.SUNDAY), ticket.drawPattern)
        val addon = ticket.addonLottery!!
        // withAddon makes Sance the played addon. Only the count and the 0–9 range of its six
        // numbers are checked, so repeated digits would still pass.
        assertEquals(LotteryTag.SANCE, addon.lotteryTag)
        assertTrue(addon.isPlayed)
        assertTrue(addon.board.numbers.size == 6 && addon.board.numbers.all { it in 0..9 })
    }

    @Test
    fun lotteryWithoutGeneratorIsRefused() {
        // No generator is set up for Sance, so buildTicket throws IllegalStateException;
        // runBlocking rethrows it on the calling thread, where assertThrows catches it.
        assertThrows(IllegalStateException::class.java) {
            runBlocking(Dispatchers.IO) { builder.buildTicket(BetConfiguration(lotteryTag = LotteryTag.SANCE)) }
        }
    }
}
