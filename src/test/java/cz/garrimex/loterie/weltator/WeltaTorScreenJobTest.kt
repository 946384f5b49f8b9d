package cz.garrimex.loterie.weltator

import app.di4.firstRunAlertsAnswered
import app.di4.saveScreen
import android.net.Uri
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.databinding.layout.NumberPadBindingBase
import app.databinding.layout.TicketBinding
import app.di4.loginViewModelSubmitted
import app.di4.toolbarItem
import android.widget.TextView
import app.lottery.DrawViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.weltator.drawsummary.WeltaTorDrawSummaryDialog
import cz.garrimex.loterie.weltator.model.BetDrawResults
import lottery.bet.DrawDetails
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
import java.time.LocalDateTime
import adapter.BindingViewHolder
import app.databinding.layout.CountListBindingBase
import app.databinding.layout.ResultDetailBinding
import cz.garrimex.loterie.weltator.drawcheck.VNNDrawCheckDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bets2.EvtaVioAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment
import list.item.BetItem

/**
 * The WeltaTor screen through its route: the lottery link opens it, it shows the countdown to the next draw from the
 * stand-in server, its random-numbers button puts a generated bet up for confirmation, and a draw's results open the
 * draw summary.
 */
@RunWith(RobolectricTestRunner::class)
class WeltaTorScreenJobTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("WeltaTor", TestRulesServer.rules("WeltaTor", high = 60, selections = 12))
    }

    @After
    fun stopServer() = server.stop()

    /** WeltaTor's rules with stakes: base price 10, stakes 10/20/50, 12 numbers of 1..24. */
    private val stakesRules = """{"name": "WeltaTor", "basePrice": 10, "stakes": [10, 20, 50], "minBoards": 1,
            "maxBoards": 1, "quickPickAvailable": true, "durations": [1], "maxDuration": 1, "primarySelectionsLowNumber": 1,
            "primarySelectionsHighNumber": 24, "betTypes": [{"id": "default", "combinations": 1,
            "primarySelectionsRules": {"numberOfSelections": 12, "numberOfUniqueSelections": 12}}]}"""

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds (work runs on background dispatchers too). */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            idle()
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    /**
     * Sets the server's clock half a minute before a whole minute at noon (outside the games' midnight outage, 23:57 to
     * 00:03, when the screen takes no bet), the next draw, which it returns: the screen's
     * countdown, the bets and the draw go by that clock, not the real minute (the server's clock runs on from there in
     * real time).
     */
    private fun serverClockBeforeNextDraw(): LocalDateTime {
        val draw = LocalDate.now().atTime(12, 1)
        server.setClock(draw.minusSeconds(30))
        return draw
    }

    private lateinit var main: MainActivity

    /** The screen opened by its lottery link from the main screen: its nav controller and nav host. */
    private fun openScreen(): Pair<NavController, NavHostFragment> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        awaitUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("lottery://game/vsechno-nebo-nic"))
        awaitUntil { nav.currentDestination?.id == R.id.lotteryResultsDestination }
        return nav to main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    /** The binding of the screen's view, once the screen is shown. */
    private fun screenBinding(host: NavHostFragment): NumberPadBindingBase {
        var screen: WeltaTorFragment? = null
        awaitUntil {
            screen = host.childFragmentManager.primaryNavigationFragment as? WeltaTorFragment
            screen?.view != null
        }
        return DataBindingUtil.getBinding(screen!!.requireView())!!
    }

    /** The stake of the screen's quick bet, as its word shows it ("Rychlá sázka 20 Kč"). */
    private fun stakeOf(binding: NumberPadBindingBase): Double {
        awaitUntil { binding.numberButton5.text.any(Char::isDigit) }
        return binding.numberButton5.text.filter(Char::isDigit).toString().toDouble()
    }

    @Test
    fun theLinkOpensTheScreenWithItsCountdownAndARandomBetWaitsForConfirmation() {
        serverClockBeforeNextDraw()
        val (nav, host) = openScreen()
        val binding = screenBinding(host)

        // The draw: the countdown to the next draw is shown, and betting is open.
        awaitUntil { binding.dateText.visibility == View.VISIBLE && binding.dateText.text.isNotEmpty() }
        // It counts down to WeltaTor's own draw, one a minute at the stand-in server.
        val remaining = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[DrawViewModel::class.java].drawInfo.remainingTime
        awaitUntil { remaining.value != null }
        assertTrue(remaining.value!!.inWholeSeconds <= 60)
        assertEquals(View.VISIBLE, binding.numberButton5.visibility)
        assertEquals(View.INVISIBLE, binding.numberButton2.visibility)
        // The top buttons: close, help and information (both of these open the game's help).
        assertEquals(listOf(R.string.words_close, R.string.words_help, R.string.words_info).map(main::getString),
            listOf(binding.numberButton1, binding.numberButton7, binding.numberButton8).map { it.text.toString() })

        // Random numbers: the engine generates a ticket, which waits for the confirmation button.
        binding.numberButton5.performClick()
        awaitUntil { binding.numberButton2.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.numberButton5.visibility)

        // A draw's results open the draw summary over the screen (its action after each draw): no bet won, the loss text.
        val results = BetDrawResults(DrawDetails(700L, (1..12).toList()), emptyList(), null)
        nav.navigate(VnnDrawSummaryDirections.toDrawSummary(results))
        awaitUntil { nav.currentDestination?.id == R.id.drawSummaryDialog }
        var dialog: WeltaTorDrawSummaryDialog? = null
        awaitUntil {
            dialog = host.childFragmentManager.fragments.filterIsInstance<WeltaTorDrawSummaryDialog>().firstOrNull()
            dialog?.view != null
        }
        val summary = DataBindingUtil.getBinding<TicketBinding>(dialog!!.requireView())!!
        awaitUntil { summary.bodyText.text.toString() == main.getString(R.string.vnn_draw_summary_loss) }
    }

    /**
     * The game goes on after a draw: the countdown runs out, the stand-in server draws the draw, the draw summary shows
     * and closes by itself, and the screen counts down to the next draw with its bet buttons again; a random bet placed
     * there and confirmed is charged to the player.
     */
    @Test
    fun afterADrawTheGameCountsDownToTheNextAndABetPlacedThenIsCharged() {
        server.setDrawGameRules("WeltaTor", stakesRules)
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 500.0)
        val draw = serverClockBeforeNextDraw()
        val (nav, host) = openScreen()
        val login = loginViewModelSubmitted("eva@posta.cz", "heslo")
        awaitUntil { login.resultEvent.value != null }
        var binding = screenBinding(host)
        awaitUntil { binding.dateText.visibility == View.VISIBLE }
        val remaining = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[DrawViewModel::class.java].drawInfo.remainingTime
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); (remaining.value?.inWholeSeconds ?: 60) <= 1 }
        server.setClock(draw)

        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); nav.currentDestination?.id == R.id.drawSummaryDialog }
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); nav.currentDestination?.id == R.id.lotteryResultsDestination }
        binding = screenBinding(host)
        awaitUntil { binding.dateText.visibility == View.VISIBLE && binding.numberButton5.visibility == View.VISIBLE }

        val stake = stakeOf(binding)
        binding.numberButton5.performClick()
        awaitUntil { binding.numberButton2.visibility == View.VISIBLE }
        binding.numberButton2.performClick()
        awaitUntil { server.balanceOf("eva@posta.cz") == 500.0 - stake }
    }

    /**
     * A bet that wins is paid: placed and confirmed before the draw, with a prize for any number of hits, the draw
     * summary shows the win, and the prize is paid into the player's balance, at the server and in the toolbar; my bets
     * list the bet with its prize.
     */
    @Test
    fun aWonBetsPrizeIsPaidIntoTheBalance() {
        server.setDrawGameRules("WeltaTor", stakesRules)
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 500.0)
        (0..12).forEach { server.setWincheckPrize(it, 950.0) }
        val (_, host, stake, dialog) = betDrawnToItsSummary()
        val summary = DataBindingUtil.getBinding<TicketBinding>(dialog.requireView())!!
        awaitUntil { summary.bodyText.text.toString() == main.getString(R.string.vnn_draw_summary_win) }
        assertEquals("950", summary.strokeText.text.filter(Char::isDigit).toString())
        assertEquals(1450.0 - stake, server.balanceOf("eva@posta.cz"), 0.001)
        // The toolbar's balance follows at the app's next balance poll.
        val balance = main.toolbarItem(R.id.balanceItem).findViewById<TextView>(R.id.itemValue)
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); balance!!.text.filter(Char::isDigit).toString() == "${1450 - stake.toInt()}" }
        // My bets ("Moje sázky", tab "Sázky"): the won bet's card says its prize once ("950 Kč"; it read "950 Kč Kč").
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        var rows: RecyclerView? = null
        awaitUntil {
            rows = host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()
            (rows?.adapter as? EvtaVioAdapter)?.currentList?.any { it is BetItem } == true
        }
        val position = (rows!!.adapter as EvtaVioAdapter).currentList.indexOfFirst { it is BetItem }
        (rows!!.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        var card: View? = null
        awaitUntil { card = rows!!.findViewHolderForAdapterPosition(position)?.itemView; card != null }
        saveScreen(main.window.decorView, "weltator-won-bet-in-my-bets")
        val texts = card!!.all().filterIsInstance<TextView>().map { it.text.toString().replace('\u00a0', ' ') }
        assertTrue(texts.toString(), "950 Kč" in texts)
    }

    /**
     * A bet whose draw passes while the player is away is drawn and settled when he comes back: placed, the game closed
     * (back home) before its minute, the server's clock past the draw, the game opened again by its link (as the lobby's
     * tile opens it): the prize is paid, and the game, its placed bets loaded, has no column taken by the bet.
     */
    @Test
    fun aBetWhoseDrawPassedWhileThePlayerWasAwayIsSettledOnHisReturn() {
        server.setDrawGameRules("WeltaTor", stakesRules)
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 500.0)
        (0..12).forEach { server.setWincheckPrize(it, 950.0) }
        val draw = serverClockBeforeNextDraw()
        val (nav, host) = openScreen()
        val login = loginViewModelSubmitted("eva@posta.cz", "heslo")
        awaitUntil { login.resultEvent.value != null }
        var binding = screenBinding(host)
        val stake = stakeOf(binding)
        binding.numberButton5.performClick()
        awaitUntil { binding.numberButton2.visibility == View.VISIBLE }
        binding.numberButton2.performClick()
        awaitUntil { server.balanceOf("eva@posta.cz") == 500.0 - stake }
        awaitUntil { listOf(binding.infoView, binding.detailView, binding.footerView).any { it.valueText.text.isNotEmpty() } }
        binding.numberButton1.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.home }

        server.setClock(draw.plusSeconds(10))
        nav.navigate(Uri.parse("lottery://game/vsechno-nebo-nic"))
        awaitUntil { nav.currentDestination?.id == R.id.lotteryResultsDestination }
        binding = screenBinding(host)
        val model = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[DrawViewModel::class.java]
        awaitUntil { model.initialData.value != null && binding.numberButton5.isShown && binding.numberButton5.isEnabled }
        assertTrue(listOf(binding.infoView, binding.detailView, binding.footerView).all { it.valueText.text.isEmpty() })
        assertEquals(1450.0 - stake, server.balanceOf("eva@posta.cz"), 0.001)
    }

    /**
     * A bet placed before a draw is drawn in it: the draw summary's check lists it with its numbers, as drawn (no draw
     * left) and with its bet again, which puts it up for confirmation in the game's next countdown; confirmed, it is
     * charged again.
     */
    @Test
    fun theDrawsCheckListsTheDrawnBetWhoseBetAgainTheGameThenPlaces() {
        server.setDrawGameRules("WeltaTor", stakesRules)
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 500.0)
        val (nav, host, stake, summary) = betDrawnToItsSummary()
        DataBindingUtil.getBinding<TicketBinding>(summary.requireView())!!.titleText.performClick()
        var check: VNNDrawCheckDialog? = null
        awaitUntil {
            check = host.childFragmentManager.fragments.filterIsInstance<VNNDrawCheckDialog>().firstOrNull()
            check?.view != null
        }
        val list = DataBindingUtil.getBinding<ResultDetailBinding>(check!!.requireView())!!.recyclerView
        awaitUntil { (list.adapter?.itemCount ?: 0) == 1 }
        if (list.findViewHolderForAdapterPosition(0) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
        }
        val row = (list.findViewHolderForAdapterPosition(0) as BindingViewHolder).binding as CountListBindingBase
        assertEquals(12, (row.recyclerView.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.size)
        assertEquals(View.GONE, row.firstText.visibility)

        row.secondText.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.lotteryResultsDestination }
        val binding = screenBinding(host)
        awaitUntil { binding.dateText.visibility == View.VISIBLE && binding.numberButton2.visibility == View.VISIBLE }
        binding.numberButton2.performClick()
        awaitUntil { server.balanceOf("eva@posta.cz") == 500.0 - 2 * stake }
    }

    /** The bet drawn: the graph, its host, the bet's stake and the draw's summary. */
    private data class DrawnBet(val nav: NavController, val host: NavHostFragment, val stake: Double, val summary: WeltaTorDrawSummaryDialog)

    /**
     * Eva, logged in, places a bet with the screen's buttons; it plays the next whole minute's draw, and the server's
     * clock stands there when the screen's countdown ends: the draw's summary then shows.
     */
    private fun betDrawnToItsSummary(): DrawnBet {
        val draw = serverClockBeforeNextDraw()
        val (nav, host) = openScreen()
        val login = loginViewModelSubmitted("eva@posta.cz", "heslo")
        awaitUntil { login.resultEvent.value != null }
        val binding = screenBinding(host)
        val remaining = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[DrawViewModel::class.java].drawInfo.remainingTime
        val stake = stakeOf(binding)
        binding.numberButton5.performClick()
        awaitUntil { binding.numberButton2.visibility == View.VISIBLE }
        binding.numberButton2.performClick()
        awaitUntil { server.balanceOf("eva@posta.cz") == 500.0 - stake }
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); (remaining.value?.inWholeSeconds ?: 60) <= 1 }
        server.setClock(draw)
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); nav.currentDestination?.id == R.id.drawSummaryDialog }
        var summary: WeltaTorDrawSummaryDialog? = null
        awaitUntil {
            summary = host.childFragmentManager.fragments.filterIsInstance<WeltaTorDrawSummaryDialog>().firstOrNull()
            summary?.view != null
        }
        return DrawnBet(nav, host, stake, summary!!)
    }

    /** A finger on the view, through the window, at its middle or [y] px below its top: whatever lies on top there takes it. */
    private fun fingerOn(view: View, y: Float = view.height / 2f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + y, 0))
        idle()
    }

    /**
     * A bet with the screen's own buttons at a raised stake (base price 10, stakes 10/20/50): the stake goes up from
     * 20 to 50 Kč, random numbers wait for the confirmation, whose bet asks a logged-out player to log in; logged in
     * and back, a finger on the same button's middle places the bet, charged at 50 Kč (the logged-in player's chat
     * button, at the screen's bottom end, lay over it). On the small screen above the chat button the ready bet's
     * column and then the placed bet's, with its numbers, are whole in sight (they were cut to a few pixels); the
     * game scrolls to the bet button. The placed bet's column ends above the bet buttons, and a finger on the quick
     * bet's top edge puts a bet up (the column's numbers lay over the buttons' top).
     */
    @Test
    fun aBetAtARaisedStakeIsPlacedWithTheScreensBetButtonOnceThePlayerHasLoggedIn() {
        server.setDrawGameRules("WeltaTor", stakesRules)
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 300.0)
        serverClockBeforeNextDraw()
        val (nav, host) = openScreen()
        var binding = screenBinding(host)
        // The quick bet's word carries the stake. The raise steps from the stake the screen's model collects apart from
        // the word, and a tap before it has come does nothing (the raise button is enabled all the same).
        val model = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[DrawViewModel::class.java]
        awaitUntil { binding.numberButton5.text.filter(Char::isDigit).toString() == "20" && model.stakeAmount.value != null }
        binding.numberButton4.performClick()
        awaitUntil { binding.numberButton5.text.filter(Char::isDigit).toString() == "50" }
        binding.numberButton5.performClick()
        awaitUntil { binding.numberButton2.visibility == View.VISIBLE }

        binding.numberButton2.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.loginDestination }
        val login = loginViewModelSubmitted("eva@posta.cz", "heslo")
        awaitUntil { login.resultEvent.value != null }
        nav.popBackStack()
        binding = screenBinding(host)
        awaitUntil { binding.numberButton2.visibility == View.VISIBLE && main.requireViewById<View>(R.id.chatButton).isShown }
        val columns = listOf(binding.infoView, binding.detailView, binding.footerView)
        awaitUntil { columns.any { it.titleText.text.any(Char::isDigit) } }
        saveScreen(main.window.decorView, "weltator-ready-bet")
        wholeInSight(columns.first { it.titleText.text.any(Char::isDigit) }.titleText)

        binding.numberButton2.requestRectangleOnScreen(Rect(0, 0, binding.numberButton2.width, binding.numberButton2.height), true)
        fingerOn(binding.numberButton2)
        awaitUntil { server.balanceOf("eva@posta.cz") == 250.0 }
        awaitUntil { columns.any { it.valueText.text.isNotEmpty() } }
        val placed = columns.first { it.valueText.text.isNotEmpty() }
        placed.root.requestRectangleOnScreen(Rect(0, 0, placed.root.width, placed.root.height), true)
        saveScreen(main.window.decorView, "weltator-placed-bet")
        wholeInSight(placed.titleText)
        wholeInSight(placed.valueText)
        val placedBottom = IntArray(2).also(placed.root::getLocationInWindow)[1] + placed.root.height
        for (button in listOf(binding.numberButton6, binding.numberButton5))
            assertTrue(placedBottom <= IntArray(2).also(button::getLocationInWindow)[1])
        fingerOn(binding.numberButton5, 2f)
        awaitUntil { binding.numberButton2.visibility == View.VISIBLE }
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** The text is laid out whole (all its lines in its height) and wholly in sight (no parent cuts it). */
    private fun wholeInSight(text: TextView) {
        idle()
        val seen = Rect()
        val shown = text.getGlobalVisibleRect(seen)
        assertTrue("'${text.text}': ${text.height} px high for ${text.layout?.height} px of text, ${seen.height()} px in sight",
            text.layout != null && text.height >= text.layout.height && shown && seen.height() == text.height)
    }
}
