package cz.garrimex.loterie.weltator

import app.di4.firstRunAlertsAnswered
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.common.event.Event
import app.databinding.layout.ResultListBinding
import app.links.BraraDexResults
import app.links.PreviousDraw
import app.links.ResultsAdapter
import app.databinding.layout.NumberPadBindingBase
import app.databinding.layout.TicketDetailBindingBase
import app.databinding.layout.TicketListBinding
import app.menuitems.CalleFenItem
import app.menuitems.HowToPlayItem
import app.menuitems.HistoryItem
import app.menuitems.TableOfWinningsItem
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import cz.garrimex.loterie.weltator.onboarding.WeltaTorOnboardingDialog
import app.weltator.winningstable.PointsAdapter
import app.weltator.winningstable.WinningsTableItem
import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.loterie.weltator.menu.WeltaTorMenuDialog
import app.databinding.layout.CountListBindingBase
import app.databinding.layout.ResultDetailBinding
import app.databinding.layout.TicketBinding
import adapter.BindingViewHolder
import cz.garrimex.loterie.weltator.drawcheck.VNNDrawCheckDialog
import cz.garrimex.loterie.weltator.brilero.BrileRoArgument
import cz.garrimex.loterie.weltator.brilero.WeltaTorBrileRoDialog
import app.databinding.layout.ResultsBinding
import app.lottery.BetSide
import cz.garrimex.loterie.weltator.drawsummary.WeltaTorDrawSummaryDialog
import cz.garrimex.loterie.weltator.model.BetDrawResults
import lottery.bet.DrawDetails
import lottery.bet.PlacedBet
import lottery.bet.PlacedBetWithWin
import java.math.BigDecimal
import cz.garrimex.loterie.weltator.winningstable.VNNWinningsTableDialog
import app.lottery.DrawViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.weltator.drawhistory.VNNDrawHistoryDialog
import cz.garrimex.loterie.weltator.drawhistory.VnnOlderResultsFragment
import java.time.LocalDate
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

/** The WeltaTor screen's dialogs, each opened through the screen's own navigation event. */
@RunWith(RobolectricTestRunner::class)
class WeltaTorDialogsJobTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("WeltaTor", TestRulesServer.rules("WeltaTor", high = 60, selections = 12))
        // The server's clock just past a whole minute: the screen's countdown to the next draw does not run out while a
        // test reads the screen (the draw it would start is drawn then: a draw more in the history, the bets' draw); at
        // noon, outside the games' midnight outage (23:57 to 00:03), when the screen shows no countdown and takes no bet.
        server.setClock(java.time.LocalDate.now().atTime(12, 0, 5))
    }

    @After
    fun stopServer() = server.stop()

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

    /** The screen opened by its lottery link from the main screen: its nav controller, nav host and fragment. */
    private fun openScreen(): Triple<NavController, NavHostFragment, WeltaTorFragment> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        awaitUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("lottery://game/vsechno-nebo-nic"))
        awaitUntil { nav.currentDestination?.id == R.id.lotteryResultsDestination }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        var screen: WeltaTorFragment? = null
        awaitUntil {
            screen = host.childFragmentManager.primaryNavigationFragment as? WeltaTorFragment
            screen?.view != null
        }
        return Triple(nav, host, screen!!)
    }

    /** The screen's info button opens the game menu with its rows; the row of [item] is tapped. */
    private fun openMenuRow(nav: NavController, host: NavHostFragment, screen: WeltaTorFragment, item: Any) {
        DataBindingUtil.getBinding<NumberPadBindingBase>(screen.requireView())!!.numberButton8.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.weltaTorMenuDialog }
        var menu: WeltaTorMenuDialog? = null
        awaitUntil {
            menu = host.childFragmentManager.fragments.filterIsInstance<WeltaTorMenuDialog>().firstOrNull()
            menu?.view != null
        }
        val rows = DataBindingUtil.getBinding<TicketListBinding>(menu!!.requireView())!!.recyclerView
        awaitUntil { (rows.adapter?.itemCount ?: 0) == 6 }
        @Suppress("UNCHECKED_CAST")
        val items = (rows.adapter as androidx.recyclerview.widget.ListAdapter<Any, *>).currentList
        clickRow(rows, items.indexOf(item))
    }

    /** Taps the list's row at the position: the row as the list's adapter creates and binds it. */
    private fun clickRow(list: RecyclerView, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        row.itemView.performClick()
    }

    @Test
    fun theScreensHistoryOpensTheDrawHistoryWithThePastDrawsAndTheResultsLink() {
        val yesterday = LocalDate.now().minusDays(1)
        server.addWincheckDraw("WeltaTor", 76, "${yesterday}T17:55:00", (1..12).toList())
        server.addWincheckDraw("WeltaTor", 77, "${yesterday}T18:00:00", listOf(3, 14, 15, 92))
        val (nav, host, screen) = openScreen()

        // The game menu's history row leads to the draw history sheet.
        openMenuRow(nav, host, screen, HistoryItem)
        awaitUntil { nav.currentDestination?.id == R.id.drawHistoryDialog }
        var dialog: VNNDrawHistoryDialog? = null
        awaitUntil {
            dialog = host.childFragmentManager.fragments.filterIsInstance<VNNDrawHistoryDialog>().firstOrNull()
            dialog?.view != null
        }
        val binding = DataBindingUtil.getBinding<ResultListBinding>(dialog!!.requireView())!!
        val adapter = binding.recyclerView.adapter as ResultsAdapter
        awaitUntil { adapter.itemCount == 3 }
        assertEquals(listOf(PreviousDraw(yesterday.atTime(18, 0), listOf(3, 14, 15, 92)),
            PreviousDraw(yesterday.atTime(17, 55), (1..12).toList()), BraraDexResults), adapter.currentList)
        // Each draw's row and the link lie on the sheet above its close button, each at its own height.
        awaitUntil { binding.recyclerView.childCount == 3 }
        saveSheet(dialog!!, "weltator-draw-history")
        val close = IntArray(2).also { binding.confirmButton.getLocationInWindow(it) }
        assertTrue(close[1] + binding.confirmButton.height <= binding.confirmButton.rootView.height && binding.confirmButton.height > 0)
    }

    /** The draw history's link to all results opens WeltaTor's older-results page, which loads the results' address. */
    @Test
    fun theDrawHistorysResultsLinkOpensTheOlderResultsPage() {
        server.addWincheckDraw("WeltaTor", 77, "${LocalDate.now().minusDays(1)}T18:00:00", listOf(3, 14, 15, 92))
        val (nav, host, screen) = openScreen()
        ViewModelProvider(screen)[DrawViewModel::class.java].openHistory.value = Event(Unit)
        var dialog: VNNDrawHistoryDialog? = null
        awaitUntil {
            dialog = host.childFragmentManager.fragments.filterIsInstance<VNNDrawHistoryDialog>().firstOrNull()
            dialog?.view != null
        }
        val list = DataBindingUtil.getBinding<ResultListBinding>(dialog!!.requireView())!!.recyclerView
        val adapter = list.adapter as ResultsAdapter
        awaitUntil { adapter.itemCount == 2 }

        // The link row as the list binds it; its text is the link.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(1))
        adapter.bindViewHolder(row, 1)
        val link = row.itemView.all().filterIsInstance<android.widget.TextView>().single { it.hasOnClickListeners() }
        link.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.vnnOlderResultsDestination }
        var page: VnnOlderResultsFragment? = null
        awaitUntil {
            page = host.childFragmentManager.primaryNavigationFragment as? VnnOlderResultsFragment
            page?.view != null
        }
        val webView = page!!.requireView().all().filterIsInstance<android.webkit.WebView>().single()
        awaitUntil { shadowOf(webView).lastLoadedUrl?.contains("/loterie/vsechno-nebo-nic/vysledky") == true }
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theScreensInfoButtonOpensTheGameMenuWhoseRowOpensTheTableOfWinnings() {
        val (nav, host, screen) = openScreen()

        // The table-of-winnings row opens the table: one row for each number of matched numbers, its multiplier.
        openMenuRow(nav, host, screen, TableOfWinningsItem)
        awaitUntil { nav.currentDestination?.id == R.id.winningsTableDialog }
        var table: VNNWinningsTableDialog? = null
        awaitUntil {
            table = host.childFragmentManager.fragments.filterIsInstance<VNNWinningsTableDialog>().firstOrNull()
            table?.view != null
        }
        val list = DataBindingUtil.getBinding<TicketDetailBindingBase>(table!!.requireView())!!.resultList
        val tiers = (list.adapter as PointsAdapter).currentList
        assertEquals(app.rules.KenoPrizeTable().prizes.size, tiers.size)
        assertEquals(WinningsTableItem(11, 10000), tiers[0])
    }

    @Test
    fun theDrawSummarysCheckListsTheDrawnBetAndItsBetAgainGoesBackToTheGame() {
        val (nav, host, _) = openScreen()
        val bet = PlacedBet("b-1", listOf(3, 5, 8), 1, BigDecimal.ONE)
        val results = BetDrawResults(DrawDetails(701L, (1..12).toList()),
            listOf(PlacedBetWithWin(bet, BigDecimal("40"), false, true, null, BigDecimal("40"))), null)

        // The summary after a draw; its check link opens the draw check with the drawn bet.
        nav.navigate(VnnDrawSummaryDirections.toDrawSummary(results))
        var summary: WeltaTorDrawSummaryDialog? = null
        awaitUntil {
            summary = host.childFragmentManager.fragments.filterIsInstance<WeltaTorDrawSummaryDialog>().firstOrNull()
            summary?.view != null
        }
        DataBindingUtil.getBinding<TicketBinding>(summary!!.requireView())!!.titleText.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.drawCheckDialog }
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
        assertEquals(bet.numbers, (row.recyclerView.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
            .map { (it as app.lottery.NumberSelection).number })

        // The summary has gone: its timed close leaves the check open.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        assertEquals(R.id.drawCheckDialog, nav.currentDestination?.id)

        // Its bet again puts the bet back on the ticket and returns to the game.
        assertEquals(row.secondText.context.getString(R.string.words_repeat_bet), row.secondText.text.toString())
        row.secondText.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.lotteryResultsDestination }
    }

    @Test
    fun aColumnsBetDetailShowsItsColumnStakeDurationAndNumbersAndCloses() {
        val (nav, host, _) = openScreen()

        // The screen's direction for a column's cube (its detail event).
        nav.navigate(VnnDirections.toBrileRo(BrileRoArgument(BetSide.LEFT, listOf(4, 9, 16), BigDecimal("20"), 3)))
        awaitUntil { nav.currentDestination?.id == R.id.brileRoDialog }
        var detail: WeltaTorBrileRoDialog? = null
        awaitUntil {
            detail = host.childFragmentManager.fragments.filterIsInstance<WeltaTorBrileRoDialog>().firstOrNull()
            detail?.view != null
        }
        val binding = DataBindingUtil.getBinding<ResultsBinding>(detail!!.requireView())!!
        awaitUntil { binding.footerText.text.isNotEmpty() }
        assertEquals(detail!!.getString(R.string.vnn_bet_detail_number, 2), binding.footerText.text.toString())
        assertTrue(binding.subtitleText.text.toString().contains("20"))
        awaitUntil { (binding.recyclerView.adapter?.itemCount ?: 0) == 3 }

        binding.primaryButton.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.lotteryResultsDestination }
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.nodes(): List<SemanticsNode> = listOf(this) + children.flatMap { it.nodes() }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /**
     * The game menu's how-to-play row opens the onboarding, its page's steps and button whole in sight; a finger on the
     * button leads through the pages and on the last closes it.
     */
    @Test
    fun theGameMenusHowToPlayOpensTheOnboardingWhoseButtonLeadsThroughItsPages() {
        val (nav, host, screen) = openScreen()
        openMenuRow(nav, host, screen, HowToPlayItem)
        awaitUntil { nav.currentDestination?.id == R.id.weltaTorOnboardingDialog }
        var onboarding: WeltaTorOnboardingDialog? = null
        awaitUntil {
            onboarding = host.childFragmentManager.fragments.filterIsInstance<WeltaTorOnboardingDialog>().firstOrNull()
            onboarding?.view?.composeRoot() != null
        }
        val nodes = { onboarding!!.requireView().composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.nodes() }
        val button = { word: String -> nodes().firstOrNull { n -> n.config.contains(SemanticsActions.OnClick) && n.nodes().any { it.text() == word } } }
        val next = screen.getString(R.string.weltator_onboarding_next)
        val play = screen.getString(R.string.weltator_onboarding_done)
        val steps = screen.resources.getStringArray(R.array.weltator_onboarding_steps)
        awaitUntil { nodes().any { it.text() == steps[0] } && button(next) != null }
        val window = onboarding!!.dialog!!.window!!.decorView
        val whole = { node: SemanticsNode -> node.boundsInWindow.height >= node.size.height - 1 && node.boundsInWindow.bottom <= window.height }
        saveSheet(onboarding!!, "weltator-onboarding")
        assertTrue(steps.take(4).all { step -> nodes().filter { it.text() == step }.any(whole) } && whole(button(next)!!))

        window.tap(button(next)!!)
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); button(play) != null }
        window.tap(button(play)!!)
        awaitUntil { nav.currentDestination?.id == R.id.weltaTorMenuDialog }

        // Seen once, the onboarding does not open again when the game is next entered.
        nav.popBackStack(R.id.lotteryResultsDestination, true)
        nav.navigate(Uri.parse("lottery://game/vsechno-nebo-nic"))
        var again: WeltaTorFragment? = null
        awaitUntil { again = (host.childFragmentManager.primaryNavigationFragment as? WeltaTorFragment)?.takeIf { it !== screen }; again?.view != null }
        repeat(20) { idle() }
        assertEquals(null, ViewModelProvider(again!!)[DrawViewModel::class.java].openHowToPlay.value)
        assertEquals(R.id.lotteryResultsDestination, nav.currentDestination?.id)
    }

    /**
     * The game menu's repeat bet lists the player's past WeltaTor bets (drawn numbers marked); one ticked, its repeat and the confirmation
     * place it again at the server, charged to the player, and the dialog closes.
     */
    @Test
    fun theGameMenusRepeatBetPlacesATickedPreviousBetAgain() {
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 480.5)
        val drawTime = LocalDate.now().minusDays(1).atTime(18, 0)
        server.addWincheckDraw("WeltaTor", 77, "${drawTime.toLocalDate()}T18:00:00", listOf(3, 14, 15, 92))
        server.addWager("w-1", "WeltaTor", "FINISHED_NO_WIN", 40, 77,
            drawTime.atZone(java.time.ZoneId.of("Europe/Prague")).toInstant().toEpochMilli(), listOf("3", "5", "8"))
        server.addWager("w-2", "WeltaTor", "FINISHED_NO_WIN", 20, 77,
            drawTime.atZone(java.time.ZoneId.of("Europe/Prague")).toInstant().toEpochMilli(), listOf("14", "20", "33"))
        val (nav, host, screen) = openScreen()
        val login = app.di4.loginViewModelSubmitted("eva@posta.cz", "heslo")
        awaitUntil { login.resultEvent.value != null }

        openMenuRow(nav, host, screen, CalleFenItem)
        awaitUntil { nav.currentDestination?.id == R.id.calleFenDialog }
        var dialog: cz.garrimex.loterie.weltator.callefen.CalleFenDialog? = null
        awaitUntil {
            dialog = host.childFragmentManager.fragments.filterIsInstance<cz.garrimex.loterie.weltator.callefen.CalleFenDialog>().firstOrNull()
            dialog?.view != null
        }
        val binding = DataBindingUtil.getBinding<app.databinding.layout.TicketFragmentBinding>(dialog!!.requireView())!!
        // Both bets drawn on the sheet as its list lays them out.
        awaitUntil { binding.recyclerView.childCount == 2 }
        val row = binding.recyclerView.getChildViewHolder(binding.recyclerView.getChildAt(0))
        val rowBinding = (row as BindingViewHolder).binding as app.databinding.layout.CubeGridBindingBase
        assertEquals(listOf(3), (rowBinding.recyclerView.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
            .map { (it as app.lottery.NumberSelection).number })
        rowBinding.checkBox.tap()
        awaitUntil { binding.secondaryButton.isEnabled }
        awaitUntil { binding.subtitleText.text.filter(Char::isDigit).toString() == "40" }
        saveSheet(dialog!!, "weltator-repeat-bet")

        binding.secondaryButton.tap()
        awaitUntil { binding.tertiaryButton.visibility == View.VISIBLE }
        saveSheet(dialog!!, "weltator-repeat-bet-confirm")
        // Refused first (her balance below the bet's 40 Kč): the sheet stays, and its confirm places the bet once she can pay.
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 30.0)
        binding.tertiaryButton.tap()
        val repeat = androidx.lifecycle.ViewModelProvider(dialog!!)[app.callefen.model.JalveDorViewModel::class.java]
        awaitUntil { repeat.submitting.value == false }
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 480.5)
        binding.tertiaryButton.tap()
        // Charged at the bet's own stake: 40 Kč, twice the base price.
        awaitUntil { server.balanceOf("eva@posta.cz") < 480.5 }
        assertEquals(440.5, server.balanceOf("eva@posta.cz"), 0.001)
        awaitUntil { nav.currentDestination?.id == R.id.weltaTorMenuDialog }

        // The draw screen shows the repeated bet at once: a column waits with it for the draw.
        val waiting = screen.getString(R.string.lottery_vnn_quickRestore, "1001")
        awaitUntil { screen.requireView().describes(waiting) }
    }

    /** A finger's tap at the middle of the view where its window shows it: a view drawn at no size takes none. */
    private fun View.tap() {
        val at = IntArray(2).also { getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, it, at[0] + width / 2f, at[1] + height / 2f, 0))
        }
        idle()
    }

    /** A finger's tap at the middle of a Compose node where the window shows it. */
    private fun View.tap(node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, it, at.x, at.y, 0))
        }
        idle()
    }

    private fun saveSheet(sheet: androidx.fragment.app.DialogFragment, name: String) {
        val root = sheet.dialog!!.window!!.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val dir = java.io.File("target/screens").apply { mkdirs() }
        java.io.File(dir, "$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun View.describes(text: String): Boolean =
        contentDescription == text || (this as? ViewGroup)?.let { group -> (0 until group.childCount).any { group.getChildAt(it).describes(text) } } == true
}
