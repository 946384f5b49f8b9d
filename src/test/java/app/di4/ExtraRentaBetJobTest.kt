/*
 * Drives Extra Renta's detail, its bet sheet and the screens after them through the real
 * activities, with StubServer started fresh for each test and given its rules, draws and divisions
 * before the detail opens. The helpers build on each other: openTheDetail starts the splash and
 * then MainActivity with the intent the splash starts, records every destination in visited and
 * follows the game's link; openTheBetSheet builds on it and presses the bet button. The two fields
 * main and visited are filled by openTheDetail, so every test calls it (directly or through
 * openTheBetSheet) before reading them. All waiting goes through awaitUntil, which runs the main
 * looper between checks.
 */
package app.di4

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import animation.MiniRentaFragment
import app.rules.TestRulesServer
import com.airbnb.lottie.LottieAnimationView
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding3.ContentBinding
import app.ui.binding3.DialogBaseBinding
import app.ui.binding3.RecyclerPanelBinding
import databinding.FragmentTableResultsBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.lotteries.torlalin.betdialog.TorlaLinPlaceBetDialog
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.ticket.Ticket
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
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Extra Renta: the detail's bet button opens the bet amount sheet, whose low-bet row hands the bet back to the detail,
 * which goes on into the betting flow with an Extra Renta ticket of multiplier 1.
 */
@RunWith(RobolectricTestRunner::class)
class ExtraRentaBetJobTest {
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
     * Checks first, so a condition that already holds returns at once with no idling. Otherwise it
     * runs the main looper's queued tasks and sleeps 50 ms, up to 200 times (about 10 s of
     * sleeping). The closing assertTrue checks once more, so a late success still passes and a
     * timeout fails with the message.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    /** Opens Extra Renta's detail from its link. */
    private fun openTheDetail(): Pair<androidx.navigation.NavController, MelleDorFragment> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The captured intent must outlive the loop below.
        var next: android.content.Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so the elvis keeps the
        // first intent caught instead of asking again and getting null.
        awaitUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        // MainActivity starts with the splash's own intent, so whatever the splash passes on
        // reaches it.
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        // Registered before any navigation, so destinations the flow passes through and leaves
        // (such as the redirection) are still recorded with their arguments. NavController also
        // calls a new listener at once for the current destination, so visited does not start
        // empty.
        nav.addOnDestinationChangedListener { _, destination, arguments -> visited += destination.id to arguments }

        nav.navigate(Uri.parse("lottery://game/extra-renta"))
        awaitUntil { nav.currentDestination?.id == R.id.lottery_detail_fragment }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The child manager's primary navigation fragment is the current destination's fragment;
        // the cast fails the test if the link opened anything other than MelleDorFragment.
        val detail = host.childFragmentManager.primaryNavigationFragment as MelleDorFragment
        awaitUntil { detail.view != null }
        return nav to detail
    }

    /** Opens Extra Renta's detail and its bet sheet from the bet button; gives the sheet's rows. */
    private fun openTheBetSheet(): Pair<androidx.navigation.NavController, androidx.recyclerview.widget.RecyclerView> {
        val (nav, detail) = openTheDetail()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // buttonTwo is the detail's bet button; getBinding gives null for a view not inflated
        // through data binding, hence the !!.
        DataBindingUtil.getBinding<ContentBinding>(detail.requireView())!!.buttonTwo.performClick()

        awaitUntil { nav.currentDestination?.id == R.id.torlaLinPlaceBetDestination }
        var sheet: TorlaLinPlaceBetDialog? = null
        // The sheet is searched anew on each try because the dialog fragment may not exist yet on
        // the first checks.
        awaitUntil {
            sheet = host.childFragmentManager.fragments.filterIsInstance<TorlaLinPlaceBetDialog>().firstOrNull()
            val list = sheet?.view?.let { DataBindingUtil.getBinding<RecyclerPanelBinding>(it) }?.itemList
            // Robolectric runs no layout pass here, so the list is measured with unspecified sizes
            // and laid out at 1080×2000 by hand; only then does it create child rows. The wait
            // needs three rows because the tests read children 0 and 2.
            list?.measure(0, 0); list?.layout(0, 0, 1080, 2000)
            (list?.childCount ?: 0) >= 3
        }
        // The rows returned are laid-out child views, not adapter positions; after one layout from
        // the top, child 0 is the first row.
        return nav to DataBindingUtil.getBinding<RecyclerPanelBinding>(sheet!!.requireView())!!.itemList
    }

    /**
     * JUnit makes a new test instance per test, so this list starts empty in each test.
     */
    private val visited = mutableListOf<Pair<Int, Bundle?>>()
    private lateinit var main: MainActivity

    /**
     * Depth-first, parent before children, the root included.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theLowBetRowStartsTheBettingFlowWithItsTicket() {
        val (_, rows) = openTheBetSheet()
        // Row 0 is the low-bet row: its subtitle and button words are checked before it is
        // pressed.
        val low = DataBindingUtil.getBinding<DialogBaseBinding>(rows.getChildAt(0))!!
        assertEquals(rows.context.getString(R.string.extra_renta_min_subtitle), low.subtitle.text.toString())
        assertEquals(rows.context.getString(R.string.extra_renta_bet_button), (low.button as Button).text.toString())
        low.button.performClick()

        awaitUntil { visited.any { it.first == R.id.fenroTraRedirectionFragment } }
        // The first recorded visit of the redirection carries the ticket handed on by the detail;
        // a missing "ticket" argument fails the cast.
        val ticket = visited.first { it.first == R.id.fenroTraRedirectionFragment }.second!!.get("ticket") as Ticket
        assertEquals(LotteryTag.EXTRA_RENTA, ticket.lotteryTag)
        assertEquals(1, ticket.prizeBooster)
    }

    @Test
    fun theMiniRentaBannerOpensTheMiniRentaDetail() {
        val (nav, rows) = openTheBetSheet()
        // Child 2 of the laid-out rows is the Mini Renta banner.
        val banner = rows.getChildAt(2) as TextView
        assertEquals(rows.context.getString(R.string.mini_renta_banner), banner.text.toString())
        saveScreen(main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments
            .filterIsInstance<TorlaLinPlaceBetDialog>().single().dialog!!.window!!.decorView, "extra-renta-sheet")
        banner.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.lottery_detail_fragment }
        // Mini Renta opens on the same detail destination as Extra Renta, so only the
        // lotteryDeepLink argument tells the two apart.
        assertEquals("mini-renta", nav.currentBackStackEntry!!.arguments!!.getString("lotteryDeepLink"))
        // Its detail draws Mini Renta's animated background.
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // Looks inside the new detail's own child fragments for its single MiniRentaFragment and
        // waits until that fragment's views hold exactly three Lottie views.
        awaitUntil {
            host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<MiniRentaFragment>()?.singleOrNull()?.view?.all()?.filterIsInstance<LottieAnimationView>()?.size == 3
        }
    }

    /**
     * The low bet's board, six numbers picked, goes on to the draw step, which lists the coming draws of the rules'
     * draw days (those the code names for Extra Renta: Monday and Thursday) and, under "Výše sázky", the two stakes
     * at the rules' prices, their words drawn, the nearest of them picked (not the server's extra draw on a Saturday,
     * which the step does not offer for Extra Renta); the other draw picked, "Pokračovat" opens the overview.
     */
    @Test
    fun theLowBetsBoardGoesOnThroughTheComingDrawsToTheOverview() {
        val rules = TestRulesServer.rules("TorlaLin", high = 36, selections = 6, drawNames = listOf("MONDAY", "THURSDAY"))
        // String.replace leaves the rules unchanged if the exact text "\"basePrice\": 20," is
        // absent, in which case no stakes would be set.
        server.setDrawGameRules("TorlaLin", rules.replace("\"basePrice\": 20,", "\"basePrice\": 20, \"stakes\": [20, 40],"))
        // A draw of its own on the coming Saturday, the first the server lists: an extra draw, not offered here.
        server.addFutureDraw("torlalin", 899L, "${LocalDate.now().with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.SATURDAY))}T20:00:00")
        // Starts tomorrow and keeps the first four Mondays and Thursdays as draws 900 to 903. For
        // example, on a Wednesday these are Thursday (900), Monday (901), Thursday (902) and
        // Monday (903).
        generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.filter { it.dayOfWeek in setOf(DayOfWeek.MONDAY, DayOfWeek.THURSDAY) }
            .take(4).forEachIndexed { index, day -> server.addFutureDraw("torlalin", 900L + index, "${day}T20:00:00") }
        val (nav, rows) = openTheBetSheet()
        DataBindingUtil.getBinding<DialogBaseBinding>(rows.getChildAt(0))!!.button.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.fragment_online_board }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // Re-read on each call, because the primary fragment changes as the flow moves from the
        // board to the draw step.
        val views = { host.childFragmentManager.primaryNavigationFragment?.view?.all().orEmpty() }
        // Matches a shown button whose text is exactly the number; picking 1 to 6 fills the six
        // selections the rules ask for.
        val cell = { number: Int -> views().filterIsInstance<Button>().firstOrNull { it.text == "$number" && it.isShown } }
        (1..6).forEach { number -> awaitUntil { cell(number) != null }; cell(number)!!.performClick() }
        val next = { views().filterIsInstance<Button>().firstOrNull { it.isShown && it.isEnabled && it.text == main.getString(R.string.words_continue) } }
        // Each try scrolls every list to its last item so that a "Pokračovat" button placed at the
        // list's end gets bound; next() also needs it to be enabled.
        awaitUntil { views().filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; next() != null }
        next()!!.performClick()

        awaitUntil { nav.currentDestination?.id == R.id.onlineDrawDestination }
        // Non-breaking spaces become plain spaces so that "20 Kč" matches formatted amounts. Zero
        // width rules out labels not yet laid out, and startsWith allows text after the words.
        val shown = { text: String -> views().filterIsInstance<TextView>().firstOrNull { it.isShown && it.width > 0 && it.text.toString().replace('\u00a0', ' ').startsWith(text) } }
        val words = listOf("pondělní tah", "čtvrteční tah", "20 Kč", "40 Kč") + listOf(R.string.draw_option_multiplier_single, R.string.draw_option_multiplier_double).map { main.getString(it) }
        awaitUntil { words.all { shown(it) != null } }
        // Each draw label sits two levels below its ContainerRadioButton. single asserts that
        // exactly one of the two draws is unchecked, meaning the step picked one already.
        val other = listOf("pondělní tah", "čtvrteční tah").map { (shown(it)!!.parent.parent as ContainerRadioButton) }.single { !it.isChecked }
        other.performClick()
        awaitUntil { other.isChecked }
        awaitUntil { next() != null }
        next()!!.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.online_ticket_overview }
    }

    /** The detail's draw card: the last draw's six numbers, each whole, and its prize table button, with no error beside them. */
    @Test
    fun theDetailShowsTheLastDraw() {
        // Rules with draws on Monday and Thursday, and a drawn result three days back with six
        // numbers, for the detail's card to show.
        server.setDrawGameRules("TorlaLin", TestRulesServer.rules("TorlaLin", high = 36, selections = 6, drawNames = listOf("MONDAY", "THURSDAY")))
        server.addWincheckDraw("TorlaLin", 800, "${LocalDate.now().minusDays(3)}T20:00:00", listOf(2, 9, 15, 22, 28, 33))
        val (_, detail) = openTheDetail()
        var card: View? = null
        // The card is taken as the parent of the first shown Spinner.
        awaitUntil { card = detail.requireView().all().filterIsInstance<Spinner>().firstOrNull { it.isShown }?.parent as View?; card != null }
        // Text views directly inside the Spinner (its chosen item) are left out, so only the
        // numbers and the table button remain.
        val texts = { card!!.all().filter { it.isShown && it.parent !is Spinner }.filterIsInstance<TextView>() }
        awaitUntil { texts().size > 1 }
        assertEquals(listOf("2", "9", "15", "22", "28", "33", main.getString(R.string.draw_table_of_results)), texts().map { it.text.toString() })
        // Each label is at least as wide as its measured text, so no number or word is cut off.
        assertTrue(texts().all { it.width >= it.paint.measureText(it.text.toString()) })
    }

    /**
     * The detail's "Tabulka výher" opens the last draw's prize table (the default small screen): its date row and column
     * header as tall as their words, then the draw's orders, each prize with its double and the winners, each amount
     * and word whole on its lines, the list's end clear of the chat button.
     */
    @Test
    fun theDetailsPrizeTableListsTheDrawsDivisions() {
        server.setDrawGameRules("TorlaLin", TestRulesServer.rules("TorlaLin", high = 36, selections = 6, drawNames = listOf("MONDAY", "THURSDAY")))
        server.addWincheckDraw("TorlaLin", 800, "${LocalDate.now().minusDays(3)}T20:00:00", listOf(2, 9, 15, 22, 28, 33))
        // Four divisions of draw 800, with orders 1 to 4 and names "7" down to "4". For example,
        // index 3 gives order 4 named "4" with 500 Kč and 1230 winners, seen below as "4. pořadí
        // (4 čísla)", "500 Kč\n/ 1 000 Kč" and "1 230".
        listOf(31250000.0 to 1L, 1250000.0 to 2L, 25000.0 to 41L, 500.0 to 1230L).forEachIndexed { index, (amount, winners) ->
            server.addDrawDivision("TorlaLin", 800, index + 1, "${7 - index}", amount, winners)
        }
        val (nav, detail) = openTheDetail()
        var button: TextView? = null
        awaitUntil {
            button = detail.requireView().all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text == main.getString(R.string.draw_table_of_results) }
            button != null
        }
        // Scrolls the button onto the screen first, because the click below is a real touch at its
        // window position.
        button!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, button!!.width, button!!.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { button!!.getLocationInWindow(it) }
        // A down and up pair sent through the decor view at the button's centre, so the click goes
        // through the view tree's hit testing rather than performClick.
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, at[0] + button!!.width / 2f, at[1] + button!!.height / 2f, 0))
        }
        awaitUntil { nav.currentDestination?.id == R.id.tableResultsDestination }

        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val list = { host.childFragmentManager.primaryNavigationFragment?.view?.let { DataBindingUtil.getBinding<FragmentTableResultsBinding>(it) }?.recyclerView }
        awaitUntil { (list()?.childCount ?: 0) > 2 }
        save("extra-renta-table")
        // The date row and the column header take their words' height, not the list's.
        assertTrue((0..1).all { list()!!.getChildAt(it).height < list()!!.height / 3 })
        val seen = mutableSetOf<String>()
        val words = listOf("1. pořadí (7 čísel)", "31 250 000 Kč\n/\u00a062 500 000 Kč", "4. pořadí (4 čísla)", "500 Kč\n/\u00a01 000 Kč", "1 230")
        // Twenty half-screen scrolls reach the list's end. Each screenful is checked for line
        // breaks, and its words are collected into seen.
        repeat(20) {
            val texts = list()!!.all().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }
            assertTrue(texts.filterNot { it.breaksBetweenWords() }.map { it.text }.toString(), texts.all { it.breaksBetweenWords() })
            seen += texts.map { it.text.toString() }
            list()!!.scrollBy(0, list()!!.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The words may show on different screenfuls; seen gathers them across all scrolls.
        assertTrue(seen.toString(), seen.containsAll(words))
    }

    private fun save(name: String) {
        val root = main.window.decorView
        // createBitmap throws for a zero width or height, so the window must be laid out before
        // this is called.
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val dir = java.io.File("target/screens").apply { mkdirs() }
        java.io.File(dir, "$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
