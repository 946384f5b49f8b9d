package app.di4

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.betting.adapter.JalveDorAdapter
import app.board.items.SubscriptionDrawDateItem
import app.rules.TestRulesServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.subscriptions.cancel.CancelConfirmationDialogFragment
import cz.garrimex.loterie.subscriptions.detail.SubscriptionDetailFragment
import cz.garrimex.loterie.subscriptions.list.MySubscriptionsFragment
import cz.garrimex.loterie.selbelor.flow.overview.OnlineTicketOverviewFragment
import android.content.pm.PackageInfo
import android.net.Uri
import android.webkit.WebView
import cz.garrimex.loterie.user.insufficientfunds.InsufficientFundsDialogFragment
import org.robolectric.shadows.ShadowWebView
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
import java.time.LocalDate
import kotlinx.coroutines.runBlocking

/**
 * A subscription opened by a tap on its row in my bets' subscriptions tab; its end date edited: the detail's end-date
 * row opens the subscription's draw step (the draw options over the subscriptions' DrawViewModel); an endless end
 * picked there is saved to the subscription's ticket when the screen is left, and the detail's save sends it to the
 * server. An ended subscription's row opens its copy to be placed again.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionEditJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka", drawNames = listOf("WEDNESDAY", "FRIDAY", "SUNDAY")))
        server.setDrawGameRules("Sance", TestRulesServer.rules("Sance", low = 0, high = 9, selections = 6))
        repeat(7) { server.addFutureDraw("sportka", 700L + it, "${LocalDate.now().plusDays(it + 1L)}T20:00:00") }
        server.addSubscription("501", "Nedelni", "Sportka", true, 1_800_000_000_000, 60, listOf("1", "2", "3", "4", "5", "6"))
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

    private fun endDate(list: RecyclerView) = (list.adapter as JalveDorAdapter).currentList
        .filterIsInstance<SubscriptionDrawDateItem>().singleOrNull { it.type == SubscriptionDrawDateItem.DrawDateType.END }?.date

    /**
     * Logged in, from the bottom bar's "My bets", her subscriptions' tab (the remote setting shows it): the row that
     * names [name], scrolled to.
     */
    private fun subscriptionRow(name: String): Triple<MainActivity, NavHostFragment, View> {
        server.setRemoteConfig("standingOrder_display", "true")
        server.addPlayer("eva@posta.cz", "secret", "p-8", "Eva", "Nova", 912.0)
        val login = loginViewModelSubmitted("eva@posta.cz", "secret")
        await { login.resultEvent.value }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val tabs = await { host.childFragmentManager.fragments.first().view!!.all().filterIsInstance<TabLayout>().first().takeIf { it.tabCount == 5 } }
        tabs.getTabAt(2)!!.view.performClick()
        val list = await {
            host.childFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<MySubscriptionsFragment>().first().view!!
                .all().filterIsInstance<RecyclerView>().first()
        }
        val row = await {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> row.all().any { it is TextView && it.text == name } }
                .also { if (it == null) list.scrollBy(0, list.height / 2) }
        }
        return Triple(main, host, row)
    }

    /** Her subscription's row tapped: its detail (the tap went to the row's warning hint, which dismissed nothing). */
    private fun openDetail(): Triple<MainActivity, NavHostFragment, SubscriptionDetailFragment> {
        val (main, host, row) = subscriptionRow("Nedelni")
        // Its name stands on its lottery's colour, which sets off the colour the list gives it (white on the white row).
        val name = row.all().filterIsInstance<TextView>().first { it.text == "Nedelni" }
        assertTrue(contrast(name, pixelBeside(name, row, name.width + name.height / 2)) >= 3.0)
        row.performClick()
        return Triple(main, host, await { host.childFragmentManager.fragments.lastOrNull() as? SubscriptionDetailFragment })
    }

    @Test
    fun theEndDateIsEditedInTheSubscriptionsDrawStep() {
        val (main, host, detail) = openDetail()
        val rows = await { detail.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        val before = await { endDate(rows) }
        val end = (rows.adapter as JalveDorAdapter).currentList.indexOfFirst { it is SubscriptionDrawDateItem && it.type == SubscriptionDrawDateItem.DrawDateType.END }
        rows.scrollToPosition(end)
        await { rows.findViewHolderForAdapterPosition(end)?.itemView }.performClick()

        await { host.navController.currentDestination?.id?.takeIf { it == R.id.subscriptionDrawEditDestination } }
        val edit = await { host.childFragmentManager.fragments.lastOrNull()?.takeIf { it !is SubscriptionDetailFragment }?.view }
        val options = await { edit.all().filterIsInstance<RecyclerView>().firstOrNull()?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The endless subscription's option, picked in its row (scrolled to, below a small screen's edge).
        val endless = await {
            (0 until options.childCount).map { options.getChildAt(it) }
                .firstOrNull { row -> row.all().filterIsInstance<TextView>().any { it.text.toString() == "předplatné bez konce" } }
                .also { if (it == null) options.scrollBy(0, options.height / 2) }
        }
        endless.all().first { it.hasOnClickListeners() }.performClick()
        // A player's pause before leaving: the pick is stored meanwhile.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }

        // Leaving the draw step saves the choice to the subscription's ticket, which the detail reads: an endless
        // subscription's end is the far date.
        main.onBackPressedDispatcher.onBackPressed()
        await { (host.childFragmentManager.fragments.lastOrNull() as? SubscriptionDetailFragment)?.view }
        val saved = await { runBlocking { app.ticketRepository().loadTicket().subscriptionEndDrawDate }?.takeIf { it != before } }
        assertTrue("$saved", saved.isAfter(before.plusYears(50)))
        assertEquals(R.id.subscription_detail_fragment, host.navController.currentDestination?.id)

        // The detail's save sends the change to the server: its subscription ends on the far date too.
        val shown = await { (host.childFragmentManager.fragments.lastOrNull() as? SubscriptionDetailFragment)?.view }
        await { shown.all().filterIsInstance<Button>().firstOrNull { it.text == "Uložit změny" && it.isShown } }.performClick()
        await { (server.subscriptionField("501", "endTime") as? Long)?.takeIf { it > 1_800_000_000_000L } }
    }

    /** The detail's card under a label: the value beside it (the list scrolled to it, on a small screen). */
    private fun cardValue(detail: SubscriptionDetailFragment, label: String) = await {
        val view = detail.view!!
        view.all().filterIsInstance<TextView>().filter { it.text == label && it.isShown }
            .firstNotNullOfOrNull { ((it.parent as? ViewGroup)?.getChildAt(1) as? TextView)?.text?.toString()?.takeIf { text -> text.isNotEmpty() } }
            .also { if (it == null) view.all().filterIsInstance<RecyclerView>().first().let { list -> list.scrollBy(0, list.height / 3) } }
    }

    /**
     * The detail tells the subscription's lottery under its label, the days it plays on (its game's draw days) and its
     * number under its label (the number stood alone);
     * the cancel button asks first, and its yes cancels the subscription at the server.
     */
    @Test
    fun theSubscriptionIsCancelledFromItsDetailOnceConfirmed() {
        val (main, host, detail) = openDetail()
        await { detail.view?.all()?.filterIsInstance<TextView>()?.firstOrNull { it.text == "Aktivní" && it.isShown } }
        assertEquals("Sportka", cardValue(detail, "Loterie"))
        assertEquals("středa, pátek, neděle", cardValue(detail, "Dny slosování"))
        assertEquals("501", cardValue(detail, "Číslo předplatného"))
        // Each of its rows and its buttons, scrolled to, stands whole above the chat button (the rows had an 18 px strip
        // above the fixed buttons on the small screen).
        val rows = detail.requireView().all().filterIsInstance<RecyclerView>().first()
        for (view in (0 until rows.childCount).map(rows::getChildAt) + detail.requireView().all().filter { it is Button && it.isShown }) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val seen = Rect().also { view.getGlobalVisibleRect(it) }
            val chat = IntArray(2).also { main.requireViewById<View>(R.id.chatButton).getLocationInWindow(it) }[1]
            assertTrue("$seen of ${view.height} above $chat", seen.height() == view.height && seen.bottom <= chat)
        }
        await { detail.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text == "Zrušit předplatné" && it.isShown } }.performClick()
        val dialog = await {
            host.childFragmentManager.fragments.filterIsInstance<CancelConfirmationDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }
        }
        assertEquals("A", server.subscriptionField("501", "status"))
        dialog.window!!.decorView.all().filterIsInstance<Button>().first { it.text == "Zrušit" }.performClick()
        await { server.subscriptionField("501", "status")?.takeIf { it == "C" } }
    }

    /** Her ended subscription's row tapped: a copy of it opens in the bet's overview, to be placed again. */
    @Test
    fun anEndedSubscriptionsRowOpensItsCopyInTheOverview() {
        server.addSubscription("502", "Stara", "Sportka", false, 1_700_000_000_000, 60, listOf("7", "8", "9", "10", "11", "12"))
        val (_, host, row) = subscriptionRow("Stara")
        row.performClick()
        val overview = await { (host.childFragmentManager.fragments.lastOrNull() as? OnlineTicketOverviewFragment)?.view }
        // Its name and its board's numbers, the rows scrolled to (the row did nothing: the graph had no action to the
        // betting flow).
        val rows = overview.all().filterIsInstance<RecyclerView>().first()
        for (words in listOf("Stara", "7, 8, 9, 10, 11, 12")) {
            await {
                rows.all().firstOrNull { it is TextView && it.isShown && words in it.text.toString() }
                    .also { if (it == null) rows.scrollBy(0, rows.height / 3) }
            }
        }
    }

    /**
     * Her ended subscription placed again as a player does: its row, the overview's pay button, the confirmation's yes
     * (the server hands out the new subscription's id), the payment page for that id and price, whose payment's success
     * leaves it ([meanwhile] runs before that payment); hands back the main screen, its navigation host and the id the page
     * was given.
     */
    private fun payTheEndedSubscription(meanwhile: () -> Unit = {}): Triple<MainActivity, NavHostFragment, String> {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        server.addSubscription("502", "Stara", "Sportka", false, 1_700_000_000_000, 60, listOf("7", "8", "9", "10", "11", "12"))
        val (main, host, row) = subscriptionRow("Stara")
        row.performClick()
        val overview = await { (host.childFragmentManager.fragments.lastOrNull() as? OnlineTicketOverviewFragment)?.view }
        await { overview.all().filterIsInstance<TextView>().any { it.text.endsWith("Kč") }.takeIf { it } }
        await { overview.all().filterIsInstance<Button>().firstOrNull { it.text == main.getString(R.string.overview_pay) && it.isShown } }.performClick()
        val confirmation = await { host.childFragmentManager.fragments.lastOrNull { it.view != null && it !is OnlineTicketOverviewFragment } }
        await { confirmation.view!!.all().filterIsInstance<Button>().firstOrNull { it.text == main.getString(R.string.bet_confirmation_confirm) } }.performClick()
        val page = await { host.childFragmentManager.fragments.lastOrNull()?.view?.all()?.filterIsInstance<WebView>()?.firstOrNull() }
        val address = await { shadowOf(page).lastLoadedUrl }
        val preferences = Uri.parse(Uri.parse(address).getQueryParameter("preferences")!!.substringAfter("\"URLParams\":\"").substringBefore('"').let { "?$it" })
        assertEquals("20", preferences.getQueryParameter("amount"))
        val id = preferences.getQueryParameter("subscriptionId")!!
        meanwhile()
        // The page's word that the payment went through.
        shadowOf(page).getJavascriptInterface("HostPageApp").let { bridge ->
            bridge.javaClass.getMethod("sendEvent", String::class.java).invoke(bridge, """{"eventName":"mwc.depositSucceeded","eventData":null}""")
        }
        return Triple(main, host, id)
    }

    /**
     * Paid, the subscription is created at the server, active under the id the page was given, and charged; the
     * toolbar's balance, polled while the app is in front, shows what is left within the poll's 30 s (it was polled
     * only in the background, and stayed at the balance before the charge).
     */
    @Test
    fun anEndedSubscriptionIsPlacedAgainChargedAndTheToolbarBalanceFollows() {
        val (main, host, id) = payTheEndedSubscription()
        await { host.navController.currentDestination?.id?.takeIf { it == R.id.betResultDestination } }
        assertEquals("A", server.subscriptionField(id, "status"))
        assertEquals("Stara", server.subscriptionField(id, "name"))
        assertEquals(912.0 - 20, server.balanceOf("eva@posta.cz"), 0.0)
        val balance = main.toolbarItem(R.id.balanceItem).requireViewById<TextView>(R.id.itemValue)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        await { balance.text.toString().replace('\u00a0', ' ').takeIf { it == "892 Kč" } }
    }

    /** A create that the server refuses for her balance (spent meanwhile) opens the insufficient-funds sheet; nothing is charged. */
    @Test
    fun aSubscriptionRefusedForHerBalanceOpensTheInsufficientFundsSheet() {
        val (_, host, id) = payTheEndedSubscription { server.addPlayer("eva@posta.cz", "secret", "p-8", "Eva", "Nova", 10.0) }
        await { host.childFragmentManager.fragments.lastOrNull() as? InsufficientFundsDialogFragment }
        assertEquals(null, server.subscriptionField(id, "status"))
        assertEquals(10.0, server.balanceOf("eva@posta.cz"), 0.0)
    }
}
