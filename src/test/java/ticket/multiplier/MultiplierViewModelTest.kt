/*
 * Tests the multiplier view model under Robolectric with an in-memory Room ticket database and the
 * rules database, the rules coming from TestRulesServer as patched by viewModel(). Each test
 * stores a ticket through the repository on the IO dispatcher before building the view model. It
 * then observes a LiveData forever and polls it with idleUntil. Both databases are closed after
 * every test.
 */
package ticket.multiplier

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.board.items.ListItem
import app.data.source.TicketRepository
import app.di.lottery.OnlineTicketFlowReducer
import app.model.stake.SelectionGridItem
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.ticket.mapper.AddonConverter
import app.ticket.mapper.BoardConverterFactory
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import app.ticket.mapper.TicketConverter
import app.ticketui.MultiplierUseCase
import app.ui.grid.SelectionResolver
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketdb.TicketsDb
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The multiplier (prize booster) step: the rules' multipliers as a grid, one picked, saved on the stored ticket. */
@RunWith(RobolectricTestRunner::class)
class MultiplierViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own empty
     * ticket database.
     */
    private val ticketsDb = Room.inMemoryDatabaseBuilder(context, TicketsDb::class.java).build()
    private val rulesDb = RulesModule.provideRulesDb(context)
    private val boardsConverter = BoardsConverter(BoardConverterFactory())
    private val tickets = TicketRepository(
        ticketsDb.ticketDao(),
        TicketAggregateConverter(TicketConverter(), boardsConverter, AddonConverter()),
        boardsConverter,
    )
    private val flow = TicketFlow(LotteryTag.KENO)

    @After
    fun close() {
        ticketsDb.close()
        rulesDb.close()
    }

    private fun viewModel(multipliers: String?): MultiplierViewModel {
        val server = TestRulesServer { name ->
            val rules = TestRulesServer.rules(name)
            // A null keeps the served rules. Otherwise the list goes in before the basePrice key,
            // so "[1, 2, 5, 10]" turns "basePrice" into "multipliers": [1, 2, 5, 10], "basePrice".
            // Rules without that key pass through unchanged.
            if (multipliers == null) rules else rules.replace("\"basePrice\"", "\"multipliers\": $multipliers, \"basePrice\"")
        }
        return MultiplierViewModel(
            OnlineTicketFlowReducer(),
            SelectionResolver(),
            MultiplierUseCase(tickets, server.repository(context, rulesDb)),
            SavedStateHandle(mapOf("ticketFlow" to flow)),
        )
    }

    /** Runs the main looper until [done] holds (the loading runs on the IO dispatcher of the rules). */
    private fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds with a 20 ms sleep each, about four seconds, before error throws an
        // IllegalStateException.
        repeat(200) {
            // Runs what is queued on the main looper, so posted values land before done is
            // checked.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * Keeps only the grid cells, dropping the title row.
     */
    private fun List<ListItem>.grid() = filterIsInstance<SelectionGridItem>()

    @Test
    fun rulesMultipliersArePreselectedAndThePickIsSavedOnTheTicketBeforeTheFlowMovesToTheSummary() {
        runBlocking(Dispatchers.IO) { tickets.insertTicket(Ticket(LotteryTag.KENO)) }
        val viewModel = viewModel("[1, 2, 5, 10]")
        viewModel.gridItems.observeForever {}
        idleUntil { viewModel.gridItems.value != null }

        val items = viewModel.gridItems.value!!
        assertEquals(listOf(1, 2, 5, 10), items.grid().map { it.value })
        // With no booster on the ticket, the first multiplier of the rules is picked.
        assertEquals(listOf(1), items.grid().filter { it.selected }.map { it.value })

        // With the title row at position 0, the cells 1, 2, 5 and 10 sit at positions 1 to 4.
        // Replacing the preselected 1 (position 1) with 5 (position 3) must therefore rebind
        // positions 1 and 3.
        viewModel.onGridItemSelected(items.grid().single { it.value == 5 })
        // Positions count the title row: the old pick (1) and the new one (5) are rebound.
        assertEquals(listOf(1, 3).sorted(), viewModel.itemChangeEvents.value!!.getContentIfNotHandled()!!.changeItemsPositions.sorted())

        // The ticket is loaded only after flowEvents fires, so the check shows the booster was
        // already saved when the flow moved on.
        viewModel.onMultiplierConfirmed()
        idleUntil { viewModel.flowEvents.value != null }
        assertTrue(viewModel.flowEvents.value!!.getContentIfNotHandled()!!.step is SummaryStep)
        assertEquals(5, runBlocking(Dispatchers.IO) { tickets.loadTicket() }.prizeBooster)
    }

    @Test
    fun aSavedBoosterIsShownAndANewTicketWithRulesWithoutMultipliersEndsInTheErrorState() {
        // The saved booster 2 is selected, not the rules' first multiplier 1 that a ticket without
        // a booster gets.
        runBlocking(Dispatchers.IO) { tickets.insertTicket(Ticket(LotteryTag.KENO, prizeBooster = 2)) }
        val shown = viewModel("[1, 2, 5, 10]")
        shown.gridItems.observeForever {}
        idleUntil { shown.gridItems.value != null }
        assertEquals(listOf(2), shown.gridItems.value!!.grid().filter { it.selected }.map { it.value })

        // A new ticket with no booster, and rules that list no multipliers: nothing can be preselected.
        runBlocking(Dispatchers.IO) {
            tickets.storeTicket()
            tickets.insertTicket(Ticket(LotteryTag.KENO))
            // Emptied so that rules stored while the first view model loaded are not read in place
            // of those served next.
            rulesDb.clearAllTables()
        }
        val failing = viewModel(null)
        failing.errorState.observeForever {}
        idleUntil { failing.errorState.value != null }
        assertTrue(failing.errorState.value is NoSuchElementException)
    }
}
