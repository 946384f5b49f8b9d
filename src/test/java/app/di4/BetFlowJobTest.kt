package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import app.ticketui2.OnlineBoardViewModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.core.ui.custom.ContainerCheckBox
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.evtavio.detail.MyBrileRoFragment
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment
import cz.garrimex.loterie.selbelor.flow.betresult.SelbeLorResultFragment
import cz.garrimex.loterie.selbelor.flow.escratchad.RalverexAdDialog
import cz.garrimex.loterie.lottery.LotteryTag
import android.content.pm.PackageInfo
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowWebView
import java.math.BigDecimal
import cz.garrimex.loterie.selbelor.flow.board.OnlineBoardFragment
import cz.garrimex.loterie.selbelor.flow.draw.OnlineDrawFragment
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
 * A bet from start to end, as a player makes it: the home tile's link opens Sportka's detail, its bet button the
 * board; six numbers picked, the draw step's second draw picked, the overview's pay button and the confirmation (a
 * one-off bet's words) place the bet at the stand-in server, which charges the player's balance; the bet result page
 * then says so, and its my-bets button opens her bets, the new one among them.
 */
@RunWith(RobolectricTestRunner::class)
class BetFlowJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka", drawNames = listOf("WEDNESDAY", "FRIDAY", "SUNDAY")))
        // Sportka's add-on game: a bet's price and request read its rules too.
        server.setDrawGameRules("Sance", TestRulesServer.rules("Sance", low = 0, high = 9, selections = 6))
        // Sportka draws on Wednesdays, Fridays and Sundays; a draw on another day would be its extra draw.
        generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }
            .filter { it.dayOfWeek in setOf(DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY, DayOfWeek.SUNDAY) }.take(4)
            .forEachIndexed { index, day -> server.addFutureDraw("sportka", 700L + index, "${day}T20:00:00") }
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 480.5)
        server.setClock(LocalDate.now().atTime(12, 0))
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

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The compose screen's node that shows the text, or its nearest parent that takes a click when [clickable]. */
    private fun Fragment.node(text: String, clickable: Boolean = false): SemanticsNode? {
        val root = view?.all()?.firstNotNullOfOrNull { it as? ViewRootForTest } ?: return null
        var node = root.semanticsOwner.unmergedRootSemanticsNode.all()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text } ?: return null
        while (clickable && !node.config.contains(SemanticsActions.OnClick)) node = node.parent ?: return null
        return node
    }

    private fun Fragment.buttons(text: String) = view!!.all().filterIsInstance<Button>().filter { it.text.toString() == text && it.isShown }

    /**
     * Sportka's bet from the home tile to the confirmation's yes (to the overview's pay button for a player not
     * [loggedIn]); hands back the main screen's navigation.
     */
    private fun betFromTheHomeTile(loggedIn: Boolean = true, moreDraws: Boolean = false): Pair<MainActivity, NavController> {
        if (loggedIn) {
            val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
            login.emailInput.value = "eva@posta.cz"
            login.otpInputLive.value = "heslo"
            login.submitOtp()
            await { login.resultEvent.value }
        }

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav: NavController = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val current = { host.childFragmentManager.primaryNavigationFragment }

        // The home tile's link: Sportka's detail, whose bet button starts the flow on the board.
        nav.navigate(Uri.parse("garrimex://lotteries/sportka"))
        val detail = await { current() as? MelleDorFragment }
        // The detail's list scrolls: its rows (the results, the controls) are drawn below its bet buttons.
        val rows = await { detail.view?.all()?.filterIsInstance<RecyclerView>()?.lastOrNull { it.childCount > 1 && it.isShown } }
        assertTrue((0 until rows.childCount).all { rows.getChildAt(it).height > 0 })
        await { detail.buttons(main.getString(R.string.words_place_bet)).singleOrNull() }.performClick()
        val board = await { current() as? OnlineBoardFragment }
        val list = await { board.view?.all()?.filterIsInstance<RecyclerView>()?.single() }
        val cells = { list.all().filterIsInstance<Button>().filter { it.text.toString().toIntOrNull() != null } }
        await { cells().size.takeIf { it >= 7 } }
        cells().take(6).map { it.text.toString() }.forEach { number -> cells().first { it.text.toString() == number }.performClick() }
        val boardModel = ViewModelProvider(board)[OnlineBoardViewModel::class.java]
        await { boardModel.boardStatusMediator.value!!.single().isValid.takeIf { it } }
        boardModel.onDoneClicked()

        // The draw step: its first tab offers the coming draws, the nearest picked; the next one tapped, it is picked
        // instead, and the step goes on to the overview, whose draws are that one's.
        await { nav.currentDestination?.id?.takeIf { it == R.id.onlineDrawDestination } }
        val draws = await { current() as? OnlineDrawFragment }
        // Its tabs' words stand whole on the default small screen: a word breaks only where it ends (with subscriptions
        // offered, "Předplatné" is the third).
        val tabs = await { draws.view?.all()?.filterIsInstance<TabLayout>()?.singleOrNull()?.takeIf { it.tabCount > 1 && it.width > 0 } }
        for (word in tabs.all().filterIsInstance<android.widget.TextView>().filter { it.text.isNotEmpty() }) {
            assertTrue("${word.text} breaks mid-word", (0 until word.lineCount - 1).all { word.text[word.layout.getLineEnd(it) - 1] == ' ' })
        }
        val options = { draws.view!!.all().filterIsInstance<ContainerRadioButton>().filter { it.isShown } }
        // The draw options show under the tabs: drawn with their height, in the window.
        await { options().firstOrNull()?.takeIf { it.height > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) } }
        saveScreen(main.window.decorView, "draw-step-tabs")
        val date = { option: View -> option.findViewById<android.widget.TextView>(R.id.radioButtonSubtitle)!!.text.toString() }
        val secondDraw = date(await { options().takeIf { it.size > 1 && it[0].isChecked } }[1])
        options()[1].performClick()
        await { options().singleOrNull { it.isChecked }?.takeIf { date(it) == secondDraw } }
        if (moreDraws) {
            val tab = { word: Int -> draws.view!!.all().filterIsInstance<android.widget.TextView>().single { it.text == main.getString(word) }.parent as View }
            // "Předplatné": one "Jak funguje předplatné" above its options; its two ends, scrolled to, stand whole in the
            // list at their words' height.
            tab(R.string.draw_type_subscription_title).performClick()
            val help = main.getString(R.string.subscription_help_link)
            await { draws.view!!.all().filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.toString() == help }.takeIf { it.isNotEmpty() } }
            assertEquals(1, draws.view!!.all().filterIsInstance<android.widget.TextView>().count { it.isShown && it.text.toString() == help })
            val ends = listOf(R.string.subscriptionEndless, R.string.subscriptionNotEndless).map { main.getString(it) }
            val name = { card: View -> card.findViewById<android.widget.TextView>(R.id.radioButtonTitle)!!.text.toString() }
            val whole = { card: View -> android.graphics.Rect().let { seen -> card.getGlobalVisibleRect(seen) && seen.height() == card.height } }
            val cards = await {
                options().filter { name(it) in ends && whole(it) }.takeIf { it.size == 2 } ?: null.also { (options().last().parent as RecyclerView).scrollBy(0, 50) }
            }
            assertTrue(cards.all { it.height < it.width })
            // "předplatné na zvolený počet tahů" with the picker's date: its words break only where they end, beside the
            // date's pencil, and the card, scrolled to, stands whole in the list (it was taller than the list).
            cards.single { name(it) == ends[1] }.performClick()
            fun FragmentManager.every(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.every() }
            await { main.supportFragmentManager.every().filterIsInstance<MaterialDatePicker<*>>().singleOrNull()?.dialog }
                .requireViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            val chosen = await { options().singleOrNull { it.isChecked && name(it) == ends[1] && it.findViewById<View>(R.id.iconView)!!.isShown } }
            await { chosen.takeIf(whole) ?: null.also { (chosen.parent as RecyclerView).scrollBy(0, 50) } }
            val words = chosen.findViewById<android.widget.TextView>(R.id.radioButtonTitle)!!
            assertTrue((0 until words.lineCount - 1).all { words.text[words.layout.getLineEnd(it) - 1] == ' ' })
            saveScreen(main.window.decorView, "draw-step-subscription")
            // "Více slosování": its tab lists the draw days; Sunday's and Wednesday's tapped, both are ticked.
            tab(R.string.draw_type_multiple_title).performClick()
            val days = { draws.view!!.all().filterIsInstance<ContainerCheckBox>().filter { it.isShown } }
            val title = { day: View -> day.findViewById<android.widget.TextView>(R.id.checkBoxTitle)!!.text.toString() }
            for (day in listOf(R.string.drawSunday, R.string.drawWednesday).map { main.getString(it) }) {
                // On the small screen the list shows two days at a time: it is scrolled down to the day.
                await { days().firstOrNull { title(it).startsWith(day) } ?: null.also { (days().last().parent as RecyclerView).scrollBy(0, 100) } }.performClick()
                await { days().firstOrNull { it.isChecked && title(it).startsWith(day) } }
            }
        }
        await { draws.buttons(main.getString(R.string.draw_step_continue)).singleOrNull()?.takeIf { it.isEnabled } }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.online_ticket_overview } }

        // The overview's pay button, then the confirmation's yes: the server holds the bet and charged its price.
        val overview = { current() as? OnlineTicketOverviewFragment }
        // The pay button checks the price: it waits for the overview to show it, under the bet's rows (its draws,
        // its column, the add-on game), which say what the price is for.
        await { overview()?.view?.all()?.filterIsInstance<android.widget.TextView>()?.any { it.text.endsWith("Kč") }?.takeIf { it } }
        await { overview()!!.view!!.all().filterIsInstance<RecyclerView>().first().childCount.takeIf { it > 3 } }
        if (!moreDraws) await { overview()!!.view!!.all().filterIsInstance<android.widget.TextView>().firstOrNull { it.text.startsWith("$secondDraw ") } }
        // On the small screen too, the pay button stands under the rows, not pushed out of the screen by them.
        await { overview()?.buttons(main.getString(R.string.overview_pay))?.singleOrNull()?.takeIf { it.height > 0 } }.performClick()
        if (!loggedIn) return main to nav
        await { nav.currentDestination?.id?.takeIf { it == R.id.betConfirmationDestination } }
        val confirmation = await { host.childFragmentManager.fragments.lastOrNull { it.view != null && it !is OnlineTicketOverviewFragment } }
        // The confirmation of a one-off bet asks to confirm the bet (not a subscription) and names the lottery with the price.
        val texts = { confirmation.view!!.all().filterIsInstance<android.widget.TextView>().map { it.text.toString() } }
        await { texts().takeIf { it.any { text -> text.startsWith("Sportka za ") } } }
        assertEquals("Opravdu chcete vsadit?", texts().first())
        await { confirmation.buttons(main.getString(R.string.bet_confirmation_confirm)).singleOrNull() }.performClick()
        return main to nav
    }

    @Test
    fun aSportkaBetFromTheHomeTileIsPaidAndListed() {
        val (main, nav) = betFromTheHomeTile()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val bet = await { server.wagerStatus("1001") }
        assertEquals("OPEN", bet)
        // Charged: her balance of 480.50 went down by the bet's price.
        assertTrue(await { server.balanceOf("eva@posta.cz").takeIf { it < 480.5 } } >= 480.5 - 60)

        // The bet result page says the bet is placed; its "My bets" opens her bets.
        await { nav.currentDestination?.id?.takeIf { it == R.id.betResultDestination } }
        val result = await { host.childFragmentManager.primaryNavigationFragment as? SelbeLorResultFragment }
        await { result.node(main.getString(R.string.bet_result_placed)) }
        val myBets = await { result.node(main.getString(R.string.my_bets).uppercase(), clickable = true) }
        myBets.config[SemanticsActions.OnClick].action!!.invoke()
        await { nav.currentDestination?.id?.takeIf { it == R.id.ticketsList } }
        assertEquals(main.getString(R.string.menu_tickets), main.supportActionBar!!.title)
        val bets = await {
            host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()
        }
        await { bets.adapter?.itemCount?.takeIf { it > 1 } }
        bets.scrollToPosition(1)
        val row = await { bets.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals("Sportka", row.all().filterIsInstance<android.widget.TextView>().first { it.text.isNotEmpty() }.text.toString())
        // Its detail shows the add-on it was paid for (Šance, played: 40 Kč a draw), as the server keeps it.
        row.performClick()
        val detail = await { (host.childFragmentManager.primaryNavigationFragment as? MyBrileRoFragment)?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.adapter!!.itemCount > 3 } }
        val addon = (0 until detail.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            detail.scrollToPosition(position)
            await { detail.findViewHolderForAdapterPosition(position)?.itemView }
                .takeIf { it.all().filterIsInstance<android.widget.TextView>().any { text -> text.text == main.getString(R.string.ticket_detail_addon_label) } }
        }
        val texts = addon?.all()?.filterIsInstance<android.widget.TextView>()?.map { it.text.toString() }
        assertEquals(main.getString(R.string.ticket_detail_addon_label), texts?.first())
        assertTrue(texts!![1], texts[1].matches(Regex("Šance: \\d{6}")))
        addon!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, addon.width, addon.height), true)
        saveScreen(main.window.decorView, "bet-detail-sance")

        // Home, from the bottom bar, shows its logo, not the last screen's title.
        main.requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.home
        await { nav.currentDestination?.id?.takeIf { it == R.id.home } }
        assertEquals("", main.supportActionBar!!.title.toString())
        assertTrue(main.getToolbar().logo != null)
    }

    /**
     * A bet on more draws, under rules taking up to six draws (two of each draw day): the draw step's "Více slosování"
     * tab, Sunday and Wednesday ticked, is placed and charged for the three draws the step set (40 Kč a draw).
     */
    @Test
    fun aBetOnMoreDrawsIsPaidForEachDraw() {
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka", drawNames = listOf("WEDNESDAY", "FRIDAY", "SUNDAY"))
            .replace("\"durations\": [1, 2, 3], \"maxDuration\": 3", "\"durations\": [1, 2, 3, 4, 5, 6], \"maxDuration\": 6"))
        // Subscriptions offered too: the draw step has its three tabs.
        server.setRemoteConfig("standingOrder_display", "true")
        betFromTheHomeTile(moreDraws = true)
        assertEquals("OPEN", await { server.wagerStatus("1001") })
        assertEquals(480.5 - 3 * 40, await { server.balanceOf("eva@posta.cz").takeIf { it < 480.5 } }, 0.0)
    }

    /** A player not logged in who pays is sent to the login, and no bet reaches the server. */
    @Test
    fun aPlayerNotLoggedInIsAskedToLogInByThePayButton() {
        val (_, nav) = betFromTheHomeTile(loggedIn = false)
        await { nav.currentDestination?.id?.takeIf { it == R.id.loginDestination } }
        assertEquals(null, server.wagerStatus("W1001"))
    }

    /**
     * The server's e-scratch ad for a Sportka bet of 10 Kč or more: the bet result page opens it (the dialog shows the
     * ad's title and message), and its button, named by the ad's call to action, leads to the e-scratch the ad links
     * to, its detail; the ad has counted one view, its limit for the day.
     */
    @Test
    fun theBetResultOffersTheServersEScratchAdWhoseButtonOpensTheEScratch() {
        server.addPromoLayer("ad-7", "sportka", 10.0, "Zlatá sedma", "Setři si sedmičky", "Hrát", "lottery://e-scratches/42", 3, 1)
        server.addEscratch(42, "Zlatá sedma", "zlata-sedma", 50, 1_000_000, "portrait")
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val (main, nav) = betFromTheHomeTile()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        await { nav.currentDestination?.id?.takeIf { it == R.id.ralverexAdDestination } }
        val ad = await { host.childFragmentManager.fragments.filterIsInstance<RalverexAdDialog>().singleOrNull()?.takeIf { it.view != null } }
        val texts = { ad.view!!.all().filterIsInstance<android.widget.TextView>().map { it.text.toString() } }
        await { texts().takeIf { "Zlatá sedma" in it && "Setři si sedmičky" in it } }
        await { ad.buttons("Hrát").singleOrNull() }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.ralverexDetailDestination } }
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("id"))
        // Seen once today, its daily limit of one is used up.
        assertTrue(runBlocking { app.betResultAdRepository().getEligibleAds(LotteryTag.SPORTKA, BigDecimal(60)) }.isEmpty())
    }

    /**
     * In the midnight game break the server refuses the bet: the outage screen says so, and when the server's clock is
     * past the break, it leaves to the start screen.
     */
    @Test
    fun aBetInTheMidnightBreakOpensTheOutageScreenUntilTheBreakIsOver() {
        server.setClock(LocalDate.now().atTime(23, 58))
        val (main, nav) = betFromTheHomeTile()
        await { nav.currentDestination?.id?.takeIf { it == R.id.outageDestination } }
        val outage = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        assertTrue(outage.view!!.all().filterIsInstance<android.widget.TextView>()
            .any { it.text.toString() == main.getString(R.string.bet_fragment_unable_to_place_bet) })
        assertEquals(480.5, server.balanceOf("eva@posta.cz"), 0.0)

        server.setClock(LocalDate.now().plusDays(1).atTime(0, 5))
        await { nav.currentDestination?.id?.takeIf { it == nav.graph.startDestinationId } }
    }
}
