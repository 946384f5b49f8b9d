package app.di4

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.detail.ObreVexFragment
import cz.garrimex.loterie.cylalix.detail.purchase.PurchaseSharesDialog
import cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.insufficientfunds.InsufficientFundsDialogFragment
import java.time.Duration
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
import org.robolectric.annotation.Config
import rules2.nameForTag
import stubserver.StubServer
import syndicate.purchase.detail.PurchaseSharesViewModel

/**
 * Buying shares of a marketplace syndicate: the logged-in player opens a syndicate from the marketplace, its detail
 * loads from the stand-in server, the buy button opens the purchase sheet, and its confirmation has the server record
 * the share and charge the player; the detail then shows the player's share.
 */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class SyndicateSharesJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).all() }
    } ?: emptyList())

    private fun View.texts(): List<String> = all().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Opens (open) for a player with [balance] a Sportka syndicate (two boards and Šance, 17,20 Kč
     * each: 5,16 Kč a share) with [unsold] of its 10 shares left; answers the nav host and the detail.
     */
    private fun openSyndicate(unsold: Int, balance: Double, beforeTap: () -> Unit = {}): Pair<NavHostFragment, ObreVexFragment> {
        for (tag in listOf(LotteryTag.SPORTKA, LotteryTag.SANCE)) {
            val name = tag.nameForTag()!!
            server.setDrawGameRules(name, TestRulesServer.rules(name).replace("\"basePrice\": 20,", "\"basePrice\": 17.2,"))
        }
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, unsold, 1_800_000_000_000)
        val numbers = listOf("3", "11", "19", "27", "35", "43")
        server.setSyndicateTicket("1234", listOf(numbers, numbers), listOf("1", "2", "3", "4", "5", "6"))
        return open("Friday players", balance, beforeTap)
    }

    /** Logs a player with [balance] in and opens from the marketplace the syndicate [name]; answers the nav host and the detail. */
    private fun open(name: String, balance: Double, beforeTap: () -> Unit = {}): Pair<NavHostFragment, ObreVexFragment> {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", balance)
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        return host to fromMarketplace(host, name, beforeTap)
    }

    /** Opens from the marketplace on screen the syndicate [name] ([beforeTap] runs once its row shows); answers its detail. */
    private fun fromMarketplace(host: NavHostFragment, name: String, beforeTap: () -> Unit = {}): ObreVexFragment {
        val marketplace = await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }
        val row = await {
            marketplace.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in it.texts() }
            }
        }
        beforeTap()
        row.all().first { it.hasOnClickListeners() }.performClick()
        return await { host.childFragmentManager.primaryNavigationFragment as? ObreVexFragment }
    }

    /** The detail's buy button ("Připojit se"), once it shows. */
    private fun buyButton(detail: ObreVexFragment) = await {
        detail.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.id == R.id.summaryButton && it.text == "Připojit se" }
    }

    /** Taps the detail's share stepper up to [shares] shares. */
    private fun takeShares(detail: ObreVexFragment, shares: Int) {
        val plus = detail.requireView().all().first { it.id == R.id.sharePlusButton }
        repeat(shares - 1) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        await { detail.view?.all()?.filter { it.id == R.id.shareCountText }?.map { (it as TextView).text.toString() }?.takeIf { it == listOf("$shares") } }
    }

    /** The words of the purchase sheet (a Compose sheet). */
    private fun PurchaseSharesDialog.texts(): List<String> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return await {
            requireDialog().window!!.decorView.all().firstNotNullOfOrNull { it as? ViewRootForTest }
                ?.semanticsOwner?.unmergedRootSemanticsNode?.all()?.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                ?.takeIf { it.isNotEmpty() }
        }
    }

    @Test
    fun playerBuysAShareOfAMarketplaceSyndicate() {
        val (host, detail) = openSyndicate(unsold = 1, balance = 20.5)
        // The detail: its share row offers one share; its button opens the purchase sheet.
        val buy = buyButton(detail)
        assertEquals(listOf("1"), detail.requireView().all().filter { it.id == R.id.shareCountText }.map { (it as TextView).text.toString() })
        buy.performClick()
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<PurchaseSharesDialog>().firstOrNull() }
        // The sheet's confirm button.
        ViewModelProvider(sheet)[PurchaseSharesViewModel::class.java].share()

        await { server.sharesOf("1234", "p-7").takeIf { it == 1 } }
        assertEquals(15.34, server.balanceOf("ann@example.cz"), 0.001)
        // The toolbar's balance follows at the app's next balance poll, with its decimals.
        val balance = (host.requireActivity() as MainActivity).toolbarItem(R.id.balanceItem).requireViewById<TextView>(R.id.itemValue)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        await { balance.text.toString().takeIf { it == "15,34 Kč" } }
        saveScreen(host.requireActivity().window.decorView, "syndicate-shares-balance")
        // The detail reloads: the last share is sold, and the row says so.
        await { detail.view?.texts()?.takeIf { "0 z 10 podílů (vyprodáno)" in it } }
    }

    /**
     * Shares are charged what their sheet says: a Eurojackpot share (size M: 20 shares of four columns at 60 Kč and
     * Extra 6 at its own 30 Kč, 13,50 Kč a share), not Extra 6 at Eurojackpot's price; then, back in the marketplace,
     * five shares of a Sportka M syndicate whose exact price ends in half a haléř (four columns at 17,20 Kč and Šance at
     * 18,10 Kč: 4,345 Kč a share, 21,725 Kč the five), which the sheet shows rounded half up as they are charged.
     */
    @Test
    fun sharesAreChargedWhatTheirSheetSays() {
        server.setDrawGameRules("Eurojackpot", TestRulesServer.rules("Eurojackpot", high = 50, selections = 5, secondary = 2)
            .replace("\"basePrice\": 20,", "\"basePrice\": 60,"))
        server.setDrawGameRules("Extra6", TestRulesServer.rules("Extra6").replace("\"basePrice\": 20,", "\"basePrice\": 30,"))
        server.addPublicSyndicate("EUROJACKPOT", "M", "1240", "Eurojackpot", "Eurotým Plzeň", 20, 1, 1_800_000_000_000)
        server.setSyndicateTicket("1240", List(4) { listOf("3", "11", "19", "27", "35") }, listOf("1", "2", "3", "4", "5", "6"))
        for ((tag, price) in listOf(LotteryTag.SPORTKA to "17.2", LotteryTag.SANCE to "18.1")) {
            val name = tag.nameForTag()!!
            server.setDrawGameRules(name, TestRulesServer.rules(name).replace("\"basePrice\": 20,", "\"basePrice\": $price,"))
        }
        server.addPublicSyndicate("SPORTKA", "M", "1250", "Sportka", "Sázkaři Brno", 20, 10, 1_800_000_000_000)
        server.setSyndicateTicket("1250", List(4) { listOf("3", "11", "19", "27", "35", "43") }, listOf("1", "2", "3", "4", "5", "6"))
        val (host, detail) = open("Eurotým Plzeň", 100.0)
        buyButton(detail).performClick()
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<PurchaseSharesDialog>().firstOrNull() }
        assertTrue(sheet.texts().toString(), sheet.texts().any { it.endsWith("1 podíl (5 %) za 13,5 Kč") })
        val model = ViewModelProvider(sheet)[PurchaseSharesViewModel::class.java]
        assertEquals(13.5, model.state.value.pricePerShare.toDouble(), 0.0)
        model.share()
        await { server.sharesOf("1240", "p-7").takeIf { it == 1 } }
        assertEquals(86.5, server.balanceOf("ann@example.cz"), 0.0)

        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        val sportka = fromMarketplace(host, "Sázkaři Brno")
        val buy = buyButton(sportka)
        takeShares(sportka, 5)
        buy.performClick()
        val five = await { host.childFragmentManager.fragments.filterIsInstance<PurchaseSharesDialog>().firstOrNull() }
        assertTrue(five.texts().toString(), five.texts().any { it.endsWith("5 podílů (25 %) za 21,73 Kč") })
        ViewModelProvider(five)[PurchaseSharesViewModel::class.java].share()
        await { server.sharesOf("1250", "p-7").takeIf { it == 5 } }
        assertEquals(64.77, server.balanceOf("ann@example.cz"), 0.001)
    }

    /** Four shares (20,64 Kč) cost more than the player's 20 Kč: the too-little-money sheet opens and nothing is charged. */
    @Test
    fun sharesAboveTheBalanceOpenTheInsufficientFundsSheet() {
        val (host, detail) = openSyndicate(unsold = 4, balance = 20.0)
        val buy = buyButton(detail)
        takeShares(detail, 4)
        buy.performClick()
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<PurchaseSharesDialog>().firstOrNull() }
        saveScreen(sheet.requireDialog().window!!.decorView, "syndicate-shares-sheet")
        ViewModelProvider(sheet)[PurchaseSharesViewModel::class.java].share()

        await { host.childFragmentManager.fragments.lastOrNull() as? InsufficientFundsDialogFragment }
        assertEquals(20.0, server.balanceOf("ann@example.cz"), 0.001)
        assertEquals(0, server.sharesOf("1234", "p-7"))
    }

    /** A syndicate opened from the marketplace is left by system back: the marketplace shows again. */
    @Test
    fun backLeavesTheSyndicateDetailForTheMarketplace() {
        val name = LotteryTag.SPORTKA.nameForTag()!!
        server.setDrawGameRules(name, TestRulesServer.rules(name))
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        fromMarketplace(host, "Friday players")
        main.onBackPressedDispatcher.onBackPressed()
        await { host.navController.currentDestination?.takeIf { it.id == R.id.marketplaceFragment } }
        await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }
    }

    /**
     * A detail that the server failed to give (down for a moment) shows at the app's next reload of it: here the reload
     * that the player's balance, refreshed by the main screen's poll, sets off.
     */
    @Test
    fun aDetailThatFailedToLoadShowsAtTheNextReload() {
        val (_, detail) = openSyndicate(unsold = 4, balance = 50.0) { server.failWith(500) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(detail.requireView().all().none { it.id == R.id.summaryButton })
        server.failWith(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        buyButton(detail)
    }
}
