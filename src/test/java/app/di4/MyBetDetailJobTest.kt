package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.evtavio.detail.MyBrileRoFragment
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment
import cz.garrimex.loterie.selbelor.flow.overview.OnlineTicketOverviewFragment
import cz.garrimex.loterie.wincheck.ui.WincheckFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

/** A bet of "My bets" tapped in the list: its detail lays out its rows and buttons on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MyBetDetailJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        val draw = LocalDate.now().plusDays(3).atTime(20, 0)
        val millis = draw.atZone(ZoneId.of("Europe/Prague")).toInstant().toEpochMilli()
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka"))
        server.addFutureDraw("sportka", 100, "${draw}:00")
        server.addWager("7001", "Sportka", "OPEN", 48, 100, millis, listOf("1", "2", "3", "4", "5", "6"))
    }

    @After
    fun stop() = server.stop()

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun View.texts() = all().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Logs a player in, opens my bets from MainActivity's bottom bar and taps the row of [game] (or the row [row] picks by
     * its texts, scrolled to): its detail's view.
     */
    private fun detailOf(game: String, row: (List<String>) -> Boolean = { game in it }): Triple<MainActivity, NavHostFragment, View> {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        server.addPlayer("eva@posta.cz", "secret", "p-8", "Eva", "Nova", 912.0)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val list = await {
            host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view
        }
        val rows = list.all().filterIsInstance<RecyclerView>().first()
        await { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { row(it.texts()) }.also { if (it == null) rows.scrollBy(0, 50) } }.performClick()
        return Triple(main, host, await { (host.childFragmentManager.fragments.lastOrNull() as? MyBrileRoFragment)?.view })
    }

    @Test
    fun aSportkaBetTappedInMyBetsShowsItsRowsAndButtonsOnTheScreen() {
        val (main, _, detail) = detailOf("Sportka")
        // Its rows drawn with the bet's id, each sized to its content, and its buttons a short scroll away.
        await { detail.texts().firstOrNull { "7001" in it } }
        val bottom = main.window.decorView.height
        val detailRows = detail.all().filterIsInstance<RecyclerView>().first()
        (0 until detailRows.childCount).map { detailRows.getChildAt(it) }.forEach { assertTrue(it.texts().toString(), it.height < bottom / 2) }
        val buttons = detail.all().filterIsInstance<Button>().filter { it.isShown }
        assertTrue(buttons.map { it.text }.toString(), buttons.isNotEmpty())
        buttons.forEach { button ->
            val at = IntArray(2).also { button.getLocationOnScreen(it) }
            assertTrue("${button.text} at y=${at[1]}", at[1] < 2 * bottom)
        }
    }

    @Test
    fun aFinishedEurojackpotBetShowsItsDrawnDrawAndIsPlacedAgainAtItsPrice() {
        // Eurojackpot is drawn on Tuesdays and Fridays: the bet on the last Friday, the coming draw next Tuesday.
        val drawn = LocalDate.now().with(TemporalAdjusters.previous(DayOfWeek.FRIDAY))
        val coming = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
        server.setDrawGameRules("Eurojackpot", TestRulesServer.rules("Eurojackpot", high = 50, selections = 5, secondary = 2))
        server.addFutureDraw("eurojackpot", 300, "${coming.atTime(20, 0)}:00")
        val millis = drawn.atTime(20, 0).atZone(ZoneId.of("Europe/Prague")).toInstant().toEpochMilli()
        server.addWager("7002", "Eurojackpot", "FINISHED_NO_WIN", 20, 290, millis, listOf("3", "9", "17", "28", "41"), listOf("4", "11"))
        val (_, host, detail) = detailOf("Eurojackpot")
        // Its rows: the bet's id, the board's two sets, and the draw it was placed on, not the coming one.
        await { detail.texts().firstOrNull { "7002" in it } }
        val texts = detail.texts().map { it.replace('\u00a0', ' ') }
        assertTrue(texts.toString(), texts.any { it.startsWith("${drawn.dayOfMonth}. ${drawn.monthValue}. ") })
        assertTrue(texts.toString(), texts.none { it.startsWith("${coming.dayOfMonth}. ${coming.monthValue}. ") })
        val again = await { detail.all().filterIsInstance<Button>().firstOrNull { it.isShown && it.text.startsWith("Vsadit znovu") } }
        again.performClick()
        // Repeating it opens the bet's summary with its rows and price (the summary failed on an empty list of draws).
        val summary = await { (host.childFragmentManager.fragments.lastOrNull() as? OnlineTicketOverviewFragment)?.view }
        await { summary.all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().replace('\u00a0', ' ') == "20 Kč" } }
    }

    @Test
    fun aBetWhoseDetailFailsShowsTheErrorWithItsRetry() {
        // A two-set bet under rules of one set: its rows can't be composed, the detail fails.
        val drawn = LocalDate.now().minusDays(4).atTime(20, 0).atZone(ZoneId.of("Europe/Prague")).toInstant().toEpochMilli()
        server.setDrawGameRules("Eurojackpot", TestRulesServer.rules("Eurojackpot", high = 50, selections = 5))
        server.addWager("7002", "Eurojackpot", "FINISHED_NO_WIN", 30, 290, drawn, listOf("3", "9", "17", "28", "41"), listOf("4", "11"))
        val (_, _, detail) = detailOf("Eurojackpot")
        // The error's words and its retry are shown (the error layout never heard the error: a blank screen).
        await { detail.all().filterIsInstance<Button>().firstOrNull { it.isShown && it.text == "Zkusit znovu" } }
        assertTrue(detail.texts().toString(), detail.all().filterIsInstance<TextView>().any { it.isShown && it.text == "Něco se pokazilo" })
    }

    /**
     * A won Sportka bet's "Zkontrolovat výhry": its win and, swiped through, its draw's rows (the two sets of six and
     * the additional number, which crashed the list's view types).
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aWonBetsWinCheckShowsItsWinAndItsDrawsRows() {
        val day = LocalDate.now().minusDays(2)
        server.addWincheckDraw("Sportka", 90, "${day}T20:00:00", listOf(1, 2, 3, 27, 35, 43, 8), listOf(5, 13, 21, 29, 37, 44, 9))
        server.setWincheckPrize(3, 113.0)
        val millis = day.atTime(20, 0).atZone(ZoneId.of("Europe/Prague")).toInstant().toEpochMilli()
        server.addWager("7003", "Sportka", "FINISHED_WIN", 20, 90, millis, listOf("1", "2", "3", "4", "5", "6"))
        val (_, host, detail) = detailOf("Sportka") { it.any { t -> t.startsWith("113") } }
        await { detail.all().filterIsInstance<Button>().firstOrNull { it.isShown && it.text == "Zkontrolovat výhry" } }.performClick()
        val list = await { (host.childFragmentManager.fragments.lastOrNull() as? WincheckFragment)?.view }.all().filterIsInstance<RecyclerView>().first()
        await { list.texts().takeIf { "113 Kč" in it.map { t -> t.replace('\u00a0', ' ') } } }
        val seen = mutableSetOf<String>()
        repeat(8) {
            seen += list.texts()
            list.scrollBy(0, list.height * 2 / 3)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(seen.toString(), "Tentokrát bez výhry" !in seen && "44" in seen)
    }
}
