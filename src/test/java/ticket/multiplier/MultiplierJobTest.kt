/*
 * Drives MultiplierViewModel with real parts: an in-memory ticket database holding one Kasicka
 * ticket, rules from TestRulesServer with a multiplier list added, and a SavedStateHandle carrying
 * the ticket flow. The grid arrives through LiveData on the Robolectric main looper, so awaitMain
 * idles the looper and polls until a value is there. A pick is checked through the change event
 * and the cells' selected flags. The confirmation is checked through the next flow step and the
 * booster saved on the ticket.
 */
package ticket.multiplier

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.display.TitleDisplayItem

/**
 * The multiplier step (OnlineMultiplierFragment's GridInputsViewModel): the grid of the lottery's prize boosters
 * from its rules, a pick that moves the single selection, and the confirmation that stores the booster on the
 * ticket and moves the flow on to the summary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiplierJobTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries is needed because the runBlocking calls here run on the Robolectric
     * main thread.
     */
    private val ticketsDb = Room.inMemoryDatabaseBuilder(context, TicketsDb::class.java).allowMainThreadQueries().build()
    private val rulesDb = RulesModule.provideRulesDb(context)
    /**
     * Adds "multipliers": [1, 2, 5, 10] after the base price by text replacement, which takes
     * effect only if the rules text holds exactly "basePrice": 20, with that spacing.
     */
    private val rules = TestRulesServer { name ->
        TestRulesServer.rules(name).replace("\"basePrice\": 20,", "\"basePrice\": 20, \"multipliers\": [1, 2, 5, 10],")
    }.repository(context, rulesDb)
    private val boardsConverter = BoardsConverter(BoardConverterFactory())
    /**
     * One BoardsConverter is shared by the aggregate converter and the repository.
     */
    private val tickets = TicketRepository(
        ticketsDb.ticketDao(), TicketAggregateConverter(TicketConverter(), boardsConverter, AddonConverter()), boardsConverter,
    )

    @After
    fun close() {
        ticketsDb.close()
        rulesDb.close()
    }

    /**
     * Idles the main looper and polls up to 500 times with 20 ms pauses, about 10 s, returning the
     * first non-null value; if nothing arrives, it fails with AssertionError.
     */
    private fun <T> awaitMain(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }

    @Test
    fun boosterGridShowsAndAPickIsStoredOnTheTicket() {
        // Inserted before the view model is built, so the use case finds the ticket.
        runBlocking { tickets.insertTicket(Ticket(LotteryTag.KASICKA)) }
        // Built as the view-model component builds it.
        val viewModel = MultiplierViewModel(OnlineTicketFlowReducer(), SelectionResolver(), MultiplierUseCase(tickets, rules),
            SavedStateHandle(mapOf("ticketFlow" to TicketFlow(LotteryTag.KASICKA))))
        // Keeps the LiveData active for the whole test, so its value is computed and held.
        viewModel.gridItems.observeForever { }

        val rows = awaitMain { viewModel.gridItems.value }
        assertTrue(rows.first() is TitleDisplayItem)
        val cells = rows.filterIsInstance<SelectionGridItem>()
        // There is one cell per multiplier in the rules, in their order.
        assertEquals(listOf(1, 2, 5, 10), cells.map { it.value })
        // With no booster on the ticket yet, the first one is picked.
        assertEquals(listOf(1), cells.filter { it.selected }.map { it.value })

        // cells[2] holds the 5.
        viewModel.onGridItemSelected(cells[2])
        val change = awaitMain { viewModel.itemChangeEvents.value?.getContentIfNotHandled() }
        // The rows are the title at 0 followed by the cells, so the old pick 1 sits at row 1 and
        // the new pick 5 at row 3.
        assertEquals(listOf(1, 3), change.changeItemsPositions.sorted())
        // The same cell objects are read again, so the pick changed their selected flags in place.
        assertEquals(listOf(5), cells.filter { it.selected }.map { it.value })

        viewModel.onMultiplierConfirmed()
        val flow = awaitMain { viewModel.flowEvents.value?.getContentIfNotHandled() }
        assertTrue(flow.step is SummaryStep)
        // The confirmed 5 is stored as the ticket's prize booster.
        assertEquals(5, runBlocking { tickets.loadTicket() }.prizeBooster)
    }
}
