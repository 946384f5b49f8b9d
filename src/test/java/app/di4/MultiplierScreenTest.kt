/*
 * Gives Keno rules with four multipliers to the stub server, stores a Keno ticket and navigates
 * straight to the multiplier step of the betting flow. It then reads the step's RecyclerView:
 * child 0 is a header with text, and children 1–4 each hold one button per multiplier, in order.
 * The test taps the third button and checks that the selection moves to it alone. Every wait polls
 * through await, which also advances the looper clock.
 */
package app.di4

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.loterie.selbelor.flow.multiplier.OnlineMultiplierFragment
import app.navigation3.TicketFlowDirections
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The betting flow's multiplier step in MainActivity's graph: its layout and rows bind through the ticketui
 * data-binding mapper, the grid shows the lottery's prize boosters, and a tap moves the single selection.
 */
@RunWith(RobolectricTestRunner::class)
class MultiplierScreenTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Each round moves the main looper clock by 50 ms, so delayed posts run as well. It returns
     * the first non-null value and fails after 200 rounds.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * Lists the view and all its descendants depth-first, each parent before its children.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theBoosterGridShowsAndATapMovesTheSelection() {
        server.setDrawGameRules("Keno", TestRulesServer.rules("Keno").replace("\"basePrice\": 20,", "\"basePrice\": 20, \"multipliers\": [1, 2, 5, 10],"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // The ticket is inserted and awaited before navigation, so it exists when the step opens.
        runBlocking { app.ticketRepository().insertTicket(Ticket(LotteryTag.KENO)) }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Goes straight to the multiplier step with TicketFlow(KENO) and skips the earlier steps.
        host.navController.navigate(TicketFlowDirections.toMultiplier(TicketFlow(LotteryTag.KENO)))
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? OnlineMultiplierFragment }

        // single() expects exactly one RecyclerView in the view tree.
        val list = await { screen.view?.all()?.filterIsInstance<RecyclerView>()?.single() }
        // Five children: the header plus the four multiplier cells.
        await { list.childCount.takeIf { it >= 5 } }
        // A lambda, so each call reads the current children again after rebinding. Positions 1..4
        // map to 1, 2, 5 and 10, and each must hold exactly one Button.
        val cells = { (1 until 5).map { list.getChildAt(it).all().filterIsInstance<Button>().single() } }
        assertEquals(listOf("1", "2", "5", "10"), cells().map { it.text.toString() })
        // Only the first multiplier, 1, starts selected.
        assertEquals(listOf(true, false, false, false), cells().map { it.isSelected })
        assert(list.getChildAt(0).all().filterIsInstance<TextView>().any { it.text.isNotEmpty() })

        // Index 2 is the "5" button.
        cells()[2].performClick()
        await { cells()[2].isSelected.takeIf { it } }
        // The selection is single: selecting 5 clears 1.
        assertEquals(listOf(false, false, true, false), cells().map { it.isSelected })
    }
}
