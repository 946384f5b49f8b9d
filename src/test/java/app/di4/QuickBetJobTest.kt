package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.hilt.fragments.DefaultMelveDorFragment
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.loterie.selbelor.evtavio.detail.MyBrileRoFragment
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment
import cz.garrimex.loterie.selbelor.flow.overview.OnlineTicketOverviewFragment
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * A quick bet from the lottery detail: Sportka's detail shows the server's quick bets; a tap on one composes its ticket
 * (three random columns for two draws), which goes straight to the overview; the pay button and the confirmation place
 * it at the stand-in server, which charges the player its price; her bets list it as three columns on two draws, and its
 * detail shows its draws and each column.
 */
@RunWith(RobolectricTestRunner::class)
class QuickBetJobTest {
    private lateinit var server: StubServer

    /** Sportka's coming draw days. */
    private lateinit var draws: List<LocalDate>

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka", drawNames = listOf("WEDNESDAY", "FRIDAY", "SUNDAY")))
        server.setDrawGameRules("Sance", TestRulesServer.rules("Sance", low = 0, high = 9, selections = 6))
        draws = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }
            .filter { it.dayOfWeek in setOf(DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY, DayOfWeek.SUNDAY) }.take(4).toList()
        draws.forEachIndexed { index, day -> server.addFutureDraw("sportka", 700L + index, "${day}T20:00:00") }
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 480.5)
        server.setClock(LocalDate.now().atTime(12, 0))
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 2, 120, 3, "3 sloupce", "2 slosovani")
    }

    @After
    fun stop() = server.stop()

    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun androidx.fragment.app.Fragment.buttons(text: String) =
        view!!.all().filterIsInstance<Button>().filter { it.text.toString() == text && it.isShown }

    private fun texts(view: View) = view.all().filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }

    /** The texts of each row of a list, each row scrolled to. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        texts(await { list.findViewHolderForAdapterPosition(position)?.itemView })
    }

    @Test
    fun aQuickBetFromTheDetailIsPaidAtTheServer() {
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "heslo"
        login.submitOtp()
        await { login.resultEvent.value }

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav: NavController = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val current = { host.childFragmentManager.primaryNavigationFragment }

        // The detail's quick-bet panel: its card taken from the server, tapped.
        nav.navigate(Uri.parse("garrimex://lotteries/sportka"))
        val detail = await { current() as? MelleDorFragment }
        val panel = await { detail.childFragmentManager.findFragmentById(R.id.fragment_lottery_content) as? DefaultMelveDorFragment }
        val list = await { panel.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.adapter!!.itemCount > 0 } }
        // The card's price button, tapped where the player taps it.
        val price = await { list.all().filterIsInstance<Button>().firstOrNull { it.text.startsWith("Vsadit za") } }
        val at = IntArray(2).also { price.getLocationInWindow(it) }
        val origin = IntArray(2).also { panel.requireView().getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            panel.requireView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] - origin[0] + price.width / 2f, at[1] - origin[1] + price.height / 2f, 0))

        // Its ticket goes to the overview; pay and confirm: the server holds the bet and charged its price.
        await { nav.currentDestination?.id?.takeIf { it == R.id.online_ticket_overview } }
        val overview = { current() as? OnlineTicketOverviewFragment }
        await { overview()?.view?.all()?.filterIsInstance<android.widget.TextView>()?.any { it.text.endsWith("Kč") }?.takeIf { it } }
        // Its three columns, as the overview shows them (a column's number, then its numbers).
        val columns = rows(overview()!!.view!!.all().filterIsInstance<RecyclerView>().first()).filter { it.firstOrNull()?.endsWith(". sloupec") == true }
        assertEquals(columns.toString(), 3, columns.size)
        await { overview()?.buttons(main.getString(R.string.overview_pay))?.singleOrNull() }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.betConfirmationDestination } }
        val confirmation = await { host.childFragmentManager.fragments.lastOrNull { it.view != null && it !is OnlineTicketOverviewFragment } }
        await { confirmation.buttons(main.getString(R.string.bet_confirmation_confirm)).singleOrNull() }.performClick()
        assertEquals("OPEN", await { server.wagerStatus("1001") })
        await { server.balanceOf("eva@posta.cz").takeIf { it < 480.5 } }

        // Her bets list it as it was paid for: three columns on two draws.
        await { nav.currentDestination?.id?.takeIf { it == R.id.betResultDestination } }
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val bets = await {
            current()?.childFragmentManager?.fragments?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view
                ?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.adapter!!.itemCount > 1 }
        }
        bets.scrollToPosition(1)
        val row = await { bets.findViewHolderForAdapterPosition(1)?.itemView }
        assertTrue(texts(row).toString(), "3 sloupce, Předplacená sázka" in texts(row))
        // Its detail: the two draws it was placed on, and its columns as the overview showed them.
        row.performClick()
        val bet = await { (current() as? MyBrileRoFragment)?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { rows(it).size > 3 } }
        val placed = rows(bet).single { main.getString(R.string.draws_caption_placed) in it }.flatMap { it.replace('\u00a0', ' ').split(", ") }
        assertTrue(placed.toString(), draws.take(2).all { day -> placed.any { it.startsWith("${day.dayOfMonth}. ${day.monthValue}. ") } })
        assertEquals(columns, rows(bet).filter { it.firstOrNull()?.endsWith(". sloupec") == true })
        // Scrolled to its last column (on the small screen the columns stand below the bet's rows).
        val last = bet.findViewHolderForAdapterPosition(rows(bet).indexOfLast { it.firstOrNull()?.endsWith(". sloupec") == true })!!.itemView
        last.requestRectangleOnScreen(android.graphics.Rect(0, 0, last.width, last.height), true)
        saveScreen(main.window.decorView, "quick-bet-detail-columns")
        // Every row's words (the headings, the price, the dates) stand where the columns' do, none blank or at the screen's edge.
        val words = (0 until bet.adapter!!.itemCount).flatMap { position ->
            bet.scrollToPosition(position)
            await { bet.findViewHolderForAdapterPosition(position)?.itemView }.all().filterIsInstance<android.widget.TextView>().filter { it.isShown }
                .map { it.text.toString() to IntArray(2).also { at -> it.getLocationInWindow(at) }[0] + it.totalPaddingLeft }
        }
        assertTrue(words.toString(), words.none { it.first.isBlank() } && words.map { it.second }.distinct().single() > 0)
    }

    /**
     * Eurojackpot's quick bet (one draw) goes to the draw step, where its coming draw is picked, then to the overview
     * with its add-on Extra 6's number (it takes the rules of Eurojackpot and of its add-on: without the add-on's rules
     * the tap composes nothing).
     */
    @Test
    fun eurojackpotsQuickBetGoesThroughTheDrawsToTheOverviewWithExtra6() {
        server.setDrawGameRules("Eurojackpot", TestRulesServer.rules("Eurojackpot", high = 50, selections = 5, drawNames = listOf("TUESDAY", "FRIDAY"), secondary = 2))
        server.setDrawGameRules("Extra6", TestRulesServer.rules("Extra6", low = 0, high = 9, selections = 6))
        generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.filter { it.dayOfWeek in setOf(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY) }
            .take(4).forEachIndexed { index, day -> server.addFutureDraw("eurojackpot", 800L + index, "${day}T20:00:00") }
        server.addQuickWager("eurojackpot", "Eurojackpot 2 sloupce", 60, 1, 120, 2, "2 sloupce", "1 slosovani")
        val login = loginViewModelSubmitted("eva@posta.cz", "heslo")
        await { login.resultEvent.value }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav: NavController = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val current = { host.childFragmentManager.primaryNavigationFragment }
        nav.navigate(Uri.parse("garrimex://lotteries/eurojackpot"))
        val detail = await { current() as? MelleDorFragment }
        val panel = await { detail.childFragmentManager.findFragmentById(R.id.fragment_lottery_content) as? DefaultMelveDorFragment }
        val list = await { panel.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.adapter!!.itemCount > 0 } }
        val price = await { list.all().filterIsInstance<Button>().firstOrNull { it.text.startsWith("Vsadit za") } }
        val at = IntArray(2).also { price.getLocationInWindow(it) }
        val origin = IntArray(2).also { panel.requireView().getLocationInWindow(it) }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            panel.requireView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] - origin[0] + price.width / 2f, at[1] - origin[1] + price.height / 2f, 0))

        await { nav.currentDestination?.id?.takeIf { it == R.id.onlineDrawDestination } }
        val option = await { current()?.view?.all()?.filterIsInstance<android.widget.CompoundButton>()?.firstOrNull { it.isShown } }
        option.performClick()
        await { current()?.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.isShown && it.isEnabled && it.text == main.getString(R.string.draw_step_continue) } }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.online_ticket_overview } }
        // Its rows scroll above the price and the pay button; the add-on's row, the last, has its number and its switch's word.
        val rows = { (current() as? OnlineTicketOverviewFragment)?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        val overview = { rows()?.run { scrollToPosition(adapter!!.itemCount - 1) }; current()?.view?.all()?.filterIsInstance<android.widget.TextView>()?.map { it.text.toString() } }
        await { overview()?.takeIf { texts -> texts.any { it.startsWith("Extra 6: ") } && "Hrát" in texts && texts.any { it.endsWith("Kč") } } }
    }
}
