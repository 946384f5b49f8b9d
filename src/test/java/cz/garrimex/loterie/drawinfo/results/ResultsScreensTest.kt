package cz.garrimex.loterie.drawinfo.results

import app.di4.firstRunAlertsAnswered
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CalendarBase
import app.results.TableResultsViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDateInputFragment
import cz.garrimex.loterie.drawinfo.results.older.OlderResultsFragment
import cz.garrimex.loterie.drawinfo.results.table.TableResultsFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import databinding.FragmentOlderResultsBinding
import databinding.FragmentTableResultsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import java.time.LocalDate

/**
 * The results screens as the main activity opens them (their actions in the main graph), with the draws of the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ResultsScreensTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    private fun View.texts() = descendants().filterIsInstance<TextView>().map { it.text.toString() }

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20000)
    }

    /** The older draws of a lottery as the main graph opens them, laid out. */
    private fun openOlderResults(host: NavHostFragment, tag: LotteryTag, drawId: Long): RecyclerView {
        host.navController.navigate(R.id.actionToOlderResults, bundleOf("lotteryTag" to tag, "drawId" to drawId))
        idle()
        val older = host.childFragmentManager.fragments.last() as OlderResultsFragment
        return DataBindingUtil.getBinding<FragmentOlderResultsBinding>(older.requireView())!!.recyclerView
    }

    private fun openMain(): NavHostFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    /** A lottery's older draws: the draw from the server is listed row by row, with the button to more results. */
    @Test
    fun olderResultsListTheDraws() {
        server.setDrawGameRules("Keno", TestRulesServer.rules("Keno", high = 80, selections = 10))
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        val list = openOlderResults(openMain(), LotteryTag.KENO, 100L)
        val texts = await { list.layOut(); list.texts().takeIf { "Další výsledky" in it } }!!
        assertTrue(texts.toString(), "Úterý, 1. 12. 2026 - 18:00" in texts && "Losování č. 100" in texts)
    }

    /** A draw found by its date: the older draws' more-results button opens the calendar, whose day with a draw opens that draw. */
    @Test
    fun aDrawIsFoundByItsDate() {
        val day = LocalDate.now().minusDays(3)
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka"))
        server.addWincheckDraw("Sportka", 200, "${day}T20:00:00", listOf(1, 2, 3, 4, 5, 6))
        val host = openMain()
        val list = openOlderResults(host, LotteryTag.SPORTKA, 200L)
        await { list.layOut(); list.descendants().filterIsInstance<Button>().firstOrNull { it.text == "Další výsledky" } }!!.performClick()
        idle()

        val calendar = host.childFragmentManager.fragments.last() as DrawDateInputFragment
        val days = DataBindingUtil.getBinding<CalendarBase>(calendar.requireView())!!.calendarView
        val drawDay = await {
            days.layOut()
            days.descendants().filterIsInstance<TextView>().singleOrNull { it.isEnabled && it.text == day.dayOfMonth.toString() }
        }!!
        drawDay.performClick()
        idle()
        assertEquals(R.id.olderResultsDestination, host.navController.currentDestination!!.id)
        assertEquals(200L, host.navController.currentBackStackEntry!!.arguments!!.getLong("drawId"))
    }

    /** The page of all results opens only on an activated device: a fresh device has none, so the page refuses and goes back. */
    @Test
    fun allResultsPageRefusesWithoutActivation() {
        server.setDrawGameRules("Keno", TestRulesServer.rules("Keno", high = 80, selections = 10))
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        val host = openMain()
        val list = openOlderResults(host, LotteryTag.KENO, 100L)
        await { list.layOut(); list.descendants().filterIsInstance<Button>().firstOrNull { it.text == "Další výsledky" } }!!.performClick()
        idle()
        assertEquals(R.id.olderResultsDestination, host.navController.currentDestination!!.id)
        // The refusal's snackbar may wait for one of an earlier screen to leave: let the clock run until it shows.
        val refusal = await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            host.requireActivity().window.decorView.texts().takeIf { "Tato služba vyžaduje aktivované zařízení." in it }
        }
        assertTrue(refusal != null)
    }

    /** The table of a draw as the main graph's action opens it for a lottery and a draw, laid out. */
    private fun openTable(host: NavHostFragment, tag: LotteryTag, drawId: Long): Pair<TableResultsFragment, RecyclerView> {
        host.navController.navigate(R.id.actionToTableResults, bundleOf("lotteryTag" to tag, "drawId" to drawId))
        idle()
        val table = host.childFragmentManager.fragments.last() as TableResultsFragment
        return table to DataBindingUtil.getBinding<FragmentTableResultsBinding>(table.requireView())!!.recyclerView
    }

    private fun addEurojackpotDraw() {
        server.addWincheckDraw("Eurojackpot", 300, "2026-12-04T20:00:00", listOf(1, 2, 3, 4, 5, 6, 7))
        server.addDrawDivision("Eurojackpot", 300, 1, "5+2", 0.0, 0)
        server.addDrawDivision("Eurojackpot", 300, 2, "5+1", 4000000.0, 2)
    }

    /** A draw's table of results: the asked draw from the server (not a later one), its prize divisions row by row (prize and winners). */
    @Test
    fun aDrawsTableListsItsPrizes() {
        server.addWincheckDraw("Eurojackpot", 301, "2026-12-08T20:00:00", listOf(8, 9, 10, 11, 12, 1, 2))
        server.addDrawDivision("Eurojackpot", 301, 2, "5+1", 3000000.0, 1)
        addEurojackpotDraw()
        val (_, list) = openTable(openMain(), LotteryTag.EUROJACKPOT, 300L)
        val texts = await { list.layOut(); list.texts().takeIf { texts -> texts.any { "000 000" in it } } }
        assertTrue(list.texts().toString(), texts != null && "2. pořadí (5 + 1)" in texts && "4 000 000 Kč" in texts && texts.none { "3 000 000" in it })
    }

    /** A draw not yet evaluated, without prize divisions: its table shows the draw, not the error. */
    @Test
    fun aDrawWithoutDivisionsShowsItsTable() {
        server.addWincheckDraw("Eurojackpot", 302, "2026-12-11T20:00:00", listOf(1, 2, 3, 4, 5, 6, 7))
        val (table, list) = openTable(openMain(), LotteryTag.EUROJACKPOT, 302L)
        val viewModel = ViewModelProvider(table)[TableResultsViewModel::class.java]
        val rows = await { viewModel.selection.value ?: viewModel.errorState.value?.let { emptyList() } }
        assertEquals(null, viewModel.errorState.value)
        assertTrue(rows!!.isNotEmpty())
    }

    /** Všechno nebo nic's table: its fixed prizes, the guessed numbers beside each multiplier. */
    @Test
    fun allOrNothingsTableListsItsPrizes() {
        val (_, list) = openTable(openMain(), LotteryTag.VSECHNO_NEBO_NIC, 1L)
        val texts = await { list.layOut(); list.texts().takeIf { "11 čísel" in it } }
        assertTrue(list.texts().toString(), texts != null && "2 čísla" in texts && "Uhodnutá čísla" in texts)
    }

    /** The server down: the table shows the error and lists nothing; its retry button, once the server answers, lists the draw. */
    @Test
    fun aFailedTableIsReportedAndRetried() {
        addEurojackpotDraw()
        server.failWith(503)
        val (table, list) = openTable(openMain(), LotteryTag.EUROJACKPOT, 300L)
        val viewModel = ViewModelProvider(table)[TableResultsViewModel::class.java]
        assertTrue(await { viewModel.errorState.value } != null)
        assertEquals(0, list.adapter!!.itemCount)
        val retry = await { table.requireView().descendants().filterIsInstance<Button>().firstOrNull { it.isShown && it.text == "Zkusit znovu" } }
        assertTrue(table.requireView().descendants().filterIsInstance<TextView>().any { it.isShown && it !is Button && it.text.isNotEmpty() })

        server.failWith(0)
        retry!!.performClick()
        assertTrue(await { list.layOut(); list.texts().takeIf { texts -> texts.any { "4 000 000" in it } } } != null)
    }
}
