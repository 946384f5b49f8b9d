/*
 * Drives FenroTraRedirectionViewModel the way a bet link does. open sets the link's fields and
 * starts the flow. submit calls submitBet, then pumps the Robolectric main looper until a
 * navigation event or an ErrorState appears. Rules come from a TestRulesServer whose lotteries
 * have numbers up to 80 and ten selections, and tickets go to an in-memory Room database. The
 * draw-info API is a proxy that throws on any call. Each test reads the stored ticket back through
 * TicketRepository to check what was saved as the ticket being bet.
 */
package app.fenrotra

import android.os.Looper
import androidx.room.Room
import app.bet.category.KenoBoard
import app.bet.category.SportkaBoard
import app.bets.model.ProductPage
import app.data.source.TicketRepository
import app.di.lottery.TicketsCreatorImpl
import app.drawinfo3.DrawInfoApi
import app.drawinfo3.DrawInfoRepository
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.lottery.ui.DrawInfoBuilder
import app.lottery.ui.TicketSubmitter
import app.resources.TicketBoardLimiter
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.state.ContentState
import app.state.ErrorState
import app.ticket.mapper.AddonConverter
import app.ticket.mapper.BoardConverterFactory
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import app.ticket.mapper.TicketConverter
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketdb.TicketsDb
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import draw2.DrawResultFactory
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A bet link opens the flow redirection: a full bet is built from the lottery's settings, else the linked ticket is trimmed; both are stored as the ticket being bet. */
@RunWith(RobolectricTestRunner::class)
class FenroTraRedirectionViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rulesDb = RulesModule.provideRulesDb(context)
    /**
     * allowMainThreadQueries lets Room work that the view model starts run while submit idles the
     * main looper on the test thread.
     */
    private val ticketsDb = Room.inMemoryDatabaseBuilder(context, TicketsDb::class.java).allowMainThreadQueries().build()
    /**
     * high = 80 and selections = 10 set the number range and the selection count in every
     * lottery's rules for these tests.
     */
    private val rules = TestRulesServer { TestRulesServer.rules(it, high = 80, selections = 10) }.repository(context, rulesDb)
    private val boardsConverter = BoardsConverter(BoardConverterFactory())
    /**
     * The same BoardsConverter instance serves both the aggregate converter and the repository, so
     * boards are written and read the same way.
     */
    private val tickets = TicketRepository(ticketsDb.ticketDao(), TicketAggregateConverter(TicketConverter(), boardsConverter, AddonConverter()), boardsConverter)

    // The draw-info server is not reached on these paths (no "mh" draw code in the links).
    private val drawInfoApi = Proxy.newProxyInstance(DrawInfoApi::class.java.classLoader, arrayOf(DrawInfoApi::class.java)) { _, method, _ ->
        error("draw-info server called: ${method.name}")
    } as DrawInfoApi

    /**
     * Two different TicketBuilder classes, one from ticket.board and one from app.bet2, read the
     * same rules. The DrawInfoBuilder wraps the proxy that throws, so any call to draw info
     * becomes an error.
     */
    private val viewModel = FenroTraRedirectionViewModel(
        TicketSubmitter(tickets, TicketsCreatorImpl(ticket.board.TicketBuilder(rules))),
        app.bet2.TicketBuilder(rules),
        rules,
        DrawInfoBuilder(DrawInfoRepository(drawInfoApi, DrawMapper(DrawResultFactory()), rules, JackpotMapper())),
        TicketBoardLimiter(rules),
    )

    @After
    fun close() {
        rulesDb.close()
        ticketsDb.close()
    }

    /**
     * Waits at most 200 rounds of 20 ms, about four seconds. A null result means an ErrorState was
     * reached or time ran out, so tests that expect a flow use !!.
     */
    private fun submit(): Any? {
        viewModel.submitBet()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // getContentIfNotHandled hands out the event's flow once only. The return leaves
            // submit itself, because repeat is inline.
            viewModel.navigationEvents.value?.let { return it.getContentIfNotHandled() }
            if (viewModel.stateHolder.state.value is ErrorState) return null
            Thread.sleep(20)
        }
        return null
    }

    /**
     * observeForever keeps the state LiveData active so its value can be read later. isFullBet and
     * lotteryName are set before initFlow. drawType is set after it, and it still ends up in the
     * stored ticket's analytics data.
     */
    private fun open(lottery: String, fullBet: Boolean) = viewModel.apply {
        viewModel.stateHolder.state.observeForever { }
        isFullBet = fullBet
        lotteryName = lottery
        initFlow(lottery)
        drawType = ProductPage.QUICK_TIPS
    }

    @Test
    fun fullKenoBetIsBuiltFromTheLotterySettingsAndStartsAtTheSummary() {
        open("keno", fullBet = true)
        val flow = submit()!!

        // A full bet skips the board steps and opens at the summary.
        assertTrue((flow as cz.garrimex.loterie.ticketui.flow.TicketFlow).step is SummaryStep)
        val stored = runBlocking(Dispatchers.IO) { tickets.loadTicket() }
        assertEquals(LotteryTag.KENO, stored.lotteryTag)
        val board = stored.boards.single() as KenoBoard
        // Seven distinct Keno numbers, drawn from the 1 to 80 range that the rules server gives.
        assertEquals(7, board.numbers.toSet().size)
        // Keno's fixed stake of 20 over the base price of 20
        assertEquals(0, BigDecimal.ONE.compareTo(board.amountMultiplier))
        // The QUICK_TIPS drawType set in open is carried into the stored ticket as its betting
        // flow.
        assertEquals(ProductPage.QUICK_TIPS, stored.dataForAnalytics?.bettingFlow)
        assertEquals(ContentState, viewModel.stateHolder.state.value)
    }

    @Test
    fun linkedTicketIsTrimmedToTheMaximumBoardsAndStartsAtTheFirstBoard() {
        open("sportka", fullBet = false)
        // Seven boards whose last numbers run from 6 to 12, so each board can be told apart after
        // trimming.
        viewModel.ticket = Ticket(LotteryTag.SPORTKA, boards = MutableList(7) { SportkaBoard(numbers = listOf(1, 2, 3, 4, 5, it + 6)) })
        val flow = submit()!!

        // A linked ticket that is not a full bet opens at its first board instead of the summary.
        assertEquals(BoardStep(0), (flow as cz.garrimex.loterie.ticketui.flow.TicketFlow).step)
        val stored = runBlocking(Dispatchers.IO) { tickets.loadTicket() }
        // Only the first five boards are kept, with last numbers 6 to 10. So the limit here is
        // five boards, and trimming drops boards from the end.
        assertEquals((6..10).toList(), stored.boards.map { (it as SportkaBoard).numbers.last() })
    }

    @Test
    fun anUnreachableDrawServerShowsTheErrorAndDoesNotNavigate() {
        // "mh" asks for the lottery's extra draw, which needs the draw-info server
        open("rychla6", fullBet = true).numbers = "mh"

        // A null from submit, together with the ErrorState below, shows that the failed draw-info
        // call stops navigation.
        assertNull(submit())
        assertTrue(viewModel.stateHolder.state.value is ErrorState)
    }
}
