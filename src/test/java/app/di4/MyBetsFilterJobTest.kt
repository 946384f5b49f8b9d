/*
 * Runs the app under Robolectric against a local StubServer. Each test registers and logs in a
 * player through the login view model, builds MainActivity, opens the bets tab from the bottom bar
 * and taps a header button to raise a bottom sheet. await pumps the main looper and polls until a
 * view, dialog or list state exists, so each step waits for asynchronous loads before touching the
 * UI. The filter tests then check that the set of lotteries or syndicates listed shrinks to the
 * one picked.
 */
package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.bets2.EvtaVioAdapter
import app.itemlist.ItemAdapter
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.evtavio.list.MyCylalixFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.melbeto.add.AddBottomSheetDialogFragment
import cz.garrimex.loterie.melbeto.filter.FilterBottomSheetDialogFragment
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment
import list.item.BetItem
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
import ticket.items.SyndicateCardItem
import java.time.LocalDate
import java.time.ZoneId

/** My bets' lottery filter: the sheet opened from the bets' (or my syndicates') header, one lottery picked and applied. */
@RunWith(RobolectricTestRunner::class)
class MyBetsFilterJobTest {
    /**
     * Started fresh before each test and stopped after, so every test sees only the rules, draws,
     * wagers and players seeded for it.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // The draw is three days ahead at 20:00, and its millis are taken in Prague's zone, so the
        // wager's time and the draw's time name the same moment; LocalDateTime prints 20:00
        // without seconds, hence the appended ":00".
        val draw = LocalDate.now().plusDays(3).atTime(20, 0)
        val millis = draw.atZone(ZoneId.of("Europe/Prague")).toInstant().toEpochMilli()
        // The index keeps each game's ids apart: Sportka gets draw 100 and wager 7001, Eurojackpot
        // draw 101 and wager 7002. Both open bets carry the same six numbers and price 40.
        listOf("Sportka" to "sportka", "Eurojackpot" to "eurojackpot").forEachIndexed { i, (game, slug) ->
            server.setDrawGameRules(game, TestRulesServer.rules(game))
            server.addFutureDraw(slug, 100L + i, "${draw}:00")
            server.addWager("${7001 + i}", game, "OPEN", 40, 100L + i, millis, listOf("1", "2", "3", "4", "5", "6"))
        }
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls up to 200 times, 50 ms apart, which is about 10 s. Each round first runs the main
     * looper's queued tasks so posted UI work lands, then returns the first non-null read. If none
     * comes, it fails the test with an error.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * Flattens a view tree depth first, the view itself first, so searches by type or text reach
     * views nested in any layout.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /**
     * Logs in as the login screen would, through the view model taken from the Hilt view-model
     * map; waiting on resultEvent makes the login finish before callers build MainActivity.
     */
    private fun login() {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        server.addPlayer("eva@posta.cz", "secret", "p-8", "Eva", "Nova", 480.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value }
    }

    /** The lotteries of the bets that the list's adapter shows, once it shows both or one. */
    private fun EvtaVioAdapter.lotteries() = currentList.filterIsInstance<BetItem>().map { it.lotteryTag }.toSet()

    /** From the bottom bar's "My bets", once both bets are listed: the bets' header button of this word is tapped. */
    private fun openMyBetsAndTap(word: String): Pair<NavHostFragment, EvtaVioAdapter> {
        login()
        // setup() takes the activity through create, start and resume, so its nav host and bottom
        // bar exist before they are looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The list fragment sits one level down, inside the first child of the nav host, hence the
        // two nested fragment managers.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val list = await {
            host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view
        }
        val rows = list.all().filterIsInstance<RecyclerView>().first()
        val adapter = rows.adapter as EvtaVioAdapter
        // Waits for exactly both lotteries, so a partial first load can't let the test tap the
        // header too early.
        await { adapter.lotteries().takeIf { it == setOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT) } }
        rows.scrollToPosition(0)
        // Position 0 holds the header; scrolling there first makes sure its view holder is bound
        // before single() demands exactly one button with that word.
        await { rows.findViewHolderForAdapterPosition(0)?.itemView }.all().filterIsInstance<Button>().single { it.text == word }.performClick()
        return host to adapter
    }

    /**
     * Draws the view into an ARGB bitmap of its current size and writes it as a PNG under
     * target/screens. The view must already be laid out, since createBitmap throws on a zero width
     * or height.
     */
    private fun save(root: View, name: String) {
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream()
            .use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The row of the sheet's lottery list that shows this lottery's name. */
    private fun lotteryRow(lotteries: RecyclerView, name: String): View {
        // Finds the label by its exact text, then walks up its parents to the view whose parent is
        // the list itself, so the click lands on the whole row rather than on the label.
        val text = await { lotteries.all().filterIsInstance<TextView>().firstOrNull { it.text == name } }
        return generateSequence(text as View) { it.parent as? View }.first { it.parent === lotteries }
    }

    @Test
    fun pickingOneLotteryInTheFilterListsOnlyItsBets() {
        val (host, adapter) = openMyBetsAndTap("Filtr")
        // The sheet is a dialog fragment on the host's child manager; waiting for isShowing means
        // its views exist before findViewById is called.
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        val lotteries = sheet.findViewById<RecyclerView>(R.id.itemList)!!
        lotteryRow(lotteries, "Eurojackpot").performClick()
        // Runs the tick's posted work before the apply button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        // The apply button lies outside the lottery list, so it is searched for from the dialog's
        // root view.
        sheet.findViewById<View>(R.id.itemList)!!.rootView.all().filterIsInstance<Button>().single { it.text == "Použít filtry" }.performClick()

        // Only the Eurojackpot bet remains, and the destination is still the bets list, so the
        // sheet closed without navigating.
        await { adapter.lotteries().takeIf { it == setOf(LotteryTag.EUROJACKPOT) } }
        assertEquals(R.id.evtaVioList, host.navController.currentDestination!!.id)
    }

    /** The add-a-lottery sheet from the bets' header: the lottery picked opens its detail. */
    @Test
    fun aLotteryPickedInTheAddSheetOpensItsDetail() {
        val (host, _) = openMyBetsAndTap("Přidat loterii")
        // The add sheet's list has the id listView, not the filter sheet's itemList.
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<AddBottomSheetDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        lotteryRow(sheet.findViewById(R.id.listView)!!, "Sportka").performClick()
        await { host.navController.currentDestination?.id?.takeIf { it == R.id.lottery_detail_fragment } }
    }

    /** My syndicates' filter button ("Syndikáty" tab's header): the same sheet, Eurojackpot picked, lists only her Eurojackpot syndicate. */
    @Test
    fun pickingOneLotteryInMySyndicatesFilterListsOnlyItsSyndicates() {
        // Eurojackpot's rules are given in full here, with a second set of two numbers from 1 to
        // 12, replacing the generic rules that start set for it.
        server.setDrawGameRules("Eurojackpot", """{"name": "Eurojackpot", "basePrice": 60, "minBoards": 1, "maxBoards": 5,
            "quickPickAvailable": true, "durations": [1], "maxDuration": 1, "primarySelectionsLowNumber": 1, "primarySelectionsHighNumber": 50,
            "secondarySelectionsLowNumber": 1, "secondarySelectionsHighNumber": 12, "betTypes": [{"id": "default", "combinations": 1,
            "primarySelectionsRules": {"numberOfSelections": 5, "numberOfUniqueSelections": 5},
            "secondarySelectionsRules": {"numberOfSelections": 2, "numberOfUniqueSelections": 2}}]}""")
        // One public syndicate per lottery, both with the same end time in epoch millis; player
        // p-8, the one who logs in, holds one share in each, so both are listed as hers.
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        server.addPublicSyndicate("EUROJACKPOT", "M", "1240", "Eurojackpot", "Euro club", 20, 5, 1_800_000_000_000)
        listOf("1234", "1240").forEach { server.addShares(it, "p-8", 1) }
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        // Waits for all four tabs to exist; the tab at index 1 holds the syndicates.
        val tabs = await { host.childFragmentManager.fragments.firstOrNull()?.view?.all()?.filterIsInstance<TabLayout>()?.firstOrNull()?.takeIf { it.tabCount == 4 } }
        tabs.getTabAt(1)!!.view.performClick()
        val list = await {
            host.childFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<MyCylalixFragment>().firstOrNull()
                ?.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull { it.adapter is ItemAdapter }
        }
        // A lambda rather than a value, so every call reads the adapter's current list afresh.
        val names = { (list.adapter as ItemAdapter).currentList.filterIsInstance<SyndicateCardItem>().map { it.subtitle }.toSet() }
        await { names().takeIf { it == setOf("Friday players", "Euro club") } }
        // The loaded list shows no retry button (the error group holds it).
        await { (list.parent as View).findViewById<View>(R.id.myCylalixRetry)?.takeIf { it.visibility != View.VISIBLE } }
        await { list.all().filterIsInstance<Button>().firstOrNull { it.text == "Filtr" } }.performClick()
        // The same filter sheet class as on the bets list, raised from the syndicates header.
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<FilterBottomSheetDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        val lotteries = sheet.findViewById<RecyclerView>(R.id.itemList)!!
        lotteryRow(lotteries, "Eurojackpot").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet reads top down: its title, the lotteries, its buttons; a ticked row keeps its content's height, and
        // an unticked one shows its name below its logo.
        val top = { view: View -> IntArray(2).also { view.getLocationOnScreen(it) }[1] }
        // Collected from the sheet's root, so the buttons below the list are included.
        val buttons = lotteries.rootView.all().filterIsInstance<Button>()
        assertTrue(top(sheet.findViewById(R.id.titleView)!!) + sheet.findViewById<View>(R.id.titleView)!!.height <= top(lotteries))
        assertTrue(buttons.all { top(it) >= top(lotteries) + lotteries.height })
        val sportka = lotteryRow(lotteries, "Sportka").all()
        assertTrue(sportka.first { it is TextView && it.text == "Sportka" }.top >= sportka.first { it is android.widget.ImageView }.bottom)
        assertTrue(lotteryRow(lotteries, "Eurojackpot").height < lotteries.rootView.height / 4)
        // The snapshot is written for inspection only; nothing compares it.
        save(lotteries.rootView, "my-syndicates-filter")
        buttons.single { it.text == "Použít filtry" }.performClick()
        // After applying, only the Eurojackpot syndicate's subtitle remains.
        await { names().takeIf { it == setOf("Euro club") } }
        // The header's second button says what it does: it opens the marketplace, all the syndicates.
        save(main.window.decorView, "my-syndicates-filtered")
        list.all().filterIsInstance<Button>().single { it.text == "Všechny skupiny" }.performClick()
        await { host.navController.currentDestination?.id?.takeIf { it == R.id.marketplaceFragment } }
    }
}
