/*
 * These tests run MainActivity under Robolectric against a local StubServer and inspect the
 * my-tickets container's view tree. Setup starts the server and Firebase and answers the first-run
 * alerts. login then signs a player in through the LoginViewModel. Each test seeds server data and
 * remote config first, logs in, and only then builds the activity. View.all flattens the hierarchy
 * so views can be found by type or id, and await polls the main looper until a read yields a
 * value. assertWholeAboveChat scrolls a button through its NestedScrollView and checks that it
 * lies wholly above the chat button.
 */
package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.loterie.subscriptions.list.MySubscriptionsFragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import cz.garrimex.loterie.App
import cz.garrimex.loterie.mytickets.container.MyTicketsContainerFragment
import app.login2.LoginViewModel
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.melbeto.add.AddBottomSheetDialogFragment
import app.lottery.util2.getLotteryTagSubtitle
import dates.FilterDefaults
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

/** The bottom bar's my-tickets destination: the container screen opens with its tabs. */
@RunWith(RobolectricTestRunner::class)
class MyTicketsScreenTest {
    /**
     * A new server is started before each test and stopped after it, so no players, subscriptions
     * or config carry over between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        // The fixed port means only one server can listen at a time, which is why stop runs after
        // every test.
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // The provider is attached by its authority so that Firebase is initialised before any
        // activity is built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order. A layout holding
     * a TextView and a Button gives [layout, text, button], and a view that is not a ViewGroup
     * gives only itself.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** The screen shows its tabs to a logged-in player: the player logs in first, as the login screen does it. */
    private fun login() {
        // The application's generated Hilt component is cast to AppComponent so the view-model
        // component can be built from it.
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        // The view-model component is built directly with a fresh SavedStateHandle, and the
        // LoginViewModel provider is taken from its map; the !! throws if no provider is bound.
        val vm = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        vm.emailInput.value = "ann@example.cz"
        vm.otpInputLive.value = "secret"
        vm.submitOtp()
        // Polls up to 200 times, 50 ms apart, idling the main looper so that posted work runs. If
        // resultEvent is never set, it returns without failing and the test goes on.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.resultEvent.value != null) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theMyTicketsDestinationShowsItsTabs() {
        login()
        // setup() drives the activity through create, start and resume, so its nav host fragment
        // exists before it is looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Idling afterwards lets the navigation's fragment transaction commit before the child
        // fragments are read.
        host.navController.navigate(R.id.ticketsGraph)
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test unless the nav host holds exactly one child fragment.
        val screen = host.childFragmentManager.fragments.single() as MyTicketsContainerFragment
        val tabs = screen.requireView().all().filterIsInstance<TabLayout>().single()
        // Tabs arrive asynchronously, so the looper is idled for at most 100 rounds; once tabs
        // exist, the remaining rounds do nothing.
        repeat(100) { if (tabs.tabCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // The remote config does not show subscriptions (isStandingOrderDisplayed), so their tab is left out.
        assertEquals(listOf("Sázky", "Syndikáty", "Oblíbené", "Naskenované"), names)
        // Her empty bets' and favourites' buttons, scrolled to, stand whole above the chat button (they lay under it).
        main.assertWholeAboveChat(await { screen.view?.all()?.firstOrNull { it.id == R.id.myBetsAddLottery && it.isShown } })
        // Index 2 is the third tab, "Oblíbené" in the order asserted above.
        tabs.getTabAt(2)!!.select()
        // The favourites' empty-state button is found by its text, which must equal the menu_bets
        // string.
        main.assertWholeAboveChat(await { screen.view?.all()?.firstOrNull { it is Button && it.text == main.getString(R.string.menu_bets) && it.isShown } })
    }

    private fun MainActivity.assertWholeAboveChat(button: View) {
        // The parent chain is walked upward from the button's direct parent to its nearest
        // NestedScrollView, which is scrolled down by its content's height. The chain stops at the
        // first parent that is not a View.
        generateSequence(button.parent as? View) { it.parent as? View }.filterIsInstance<NestedScrollView>().first().run { scrollTo(0, getChildAt(0).height) }
        shadowOf(Looper.getMainLooper()).idle()
        // The screenshot's name carries the button's text; the cast throws if the view is not a
        // TextView.
        saveScreen(window.decorView, "my-tickets-empty-" + (button as TextView).text)
        val top = IntArray(2).also { button.getLocationInWindow(it) }[1]
        val chat = IntArray(2).also { requireViewById<View>(R.id.chatButton).getLocationInWindow(it) }[1]
        // The button must be at least 36 dp tall (72 px at density 2.0), and its bottom must not
        // pass the chat button's top: top 1500 plus height 96 against chat 1620 passes.
        assertTrue("$top+${button.height} above $chat", button.height >= 36 * resources.displayMetrics.density && top + button.height <= chat)
    }

    /**
     * A TextView, including a Button, gives its own non-empty text; a group gives its children's
     * texts in order; any other view gives nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * With the remote setting standingOrder_display on, the subscriptions' tab shows (each tab's name whole) and lists
     * the player's subscriptions.
     */
    @Test
    fun theSubscriptionsTabListsTheSubscriptionsWhenTheRemoteSettingShowsIt() {
        // The setting is put on the server before login and before the activity is built.
        server.setRemoteConfig("standingOrder_display", "true")
        // "Nedelni" is the name the list check at the end of this test looks for.
        server.addSubscription("501", "Nedelni", "Sportka", true, 1_800_000_000_000, 60, listOf("1", "2", "3", "4", "5", "6"))
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The destination is opened by clicking its bottom-bar item rather than by calling
        // navigate.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        // Waits until the tab layout has five tabs: the four of the other test plus the
        // subscriptions tab.
        val tabs = await { host.childFragmentManager.fragments.firstOrNull()?.view?.all()?.filterIsInstance<TabLayout>()?.firstOrNull()?.takeIf { it.tabCount == 5 } }
        assertEquals("Předplatné", tabs.getTabAt(2)!!.text.toString())
        // On the small screen each of the five tabs' names stands whole on one line (they broke as 'SYNDIK|ÁTY').
        shadowOf(Looper.getMainLooper()).idle()
        // Each tab view must hold exactly one TextView, whose laid-out text takes one line; the
        // assertion message is the tab's name.
        for (i in 0 until tabs.tabCount) {
            val name = tabs.getTabAt(i)!!.view.all().filterIsInstance<TextView>().single()
            assertEquals(name.text.toString(), 1, name.layout.lineCount)
        }
        tabs.getTabAt(2)!!.view.performClick()
        // The subscriptions list lives two levels down, as a child fragment of the container
        // fragment inside the nav host.
        val list = await {
            host.childFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<MySubscriptionsFragment>().firstOrNull()?.view
        }
        // The RecyclerView's texts are polled until "Nedelni" appears; await's error fails the
        // test if it never does.
        await { list.all().filterIsInstance<RecyclerView>().first().takeIf { it.texts().contains("Nedelni") } }
    }

    /**
     * A player with no subscriptions: the tab's empty state, scrolled to, shows "Přidat vše" whole above the chat button
     * (it lay under it); its sheet offers every lottery to pick.
     */
    @Test
    fun theEmptySubscriptionsTabShowsItsButtonAboveTheChat() {
        server.setRemoteConfig("standingOrder_display", "true")
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val tabs = await { main.window.decorView.all().filterIsInstance<TabLayout>().firstOrNull()?.takeIf { it.tabCount == 5 } }
        tabs.getTabAt(2)!!.view.performClick()
        // The button is searched for across the whole window, and only a shown instance counts.
        val addAll = await { main.window.decorView.all().firstOrNull { it.id == R.id.subscription_primary_button && it.isShown } }
        main.assertWholeAboveChat(addAll)
        // "Přidat vše" offers every lottery, each card its own height with its name whole in sight once scrolled to (the
        // cards were as tall as the list, their names at the bottom out of sight); Euromiliony picked opens its detail.
        addAll.performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Waits until the add sheet's fragment is attached and its dialog is showing.
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<AddBottomSheetDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        val lotteries = sheet.findViewById<RecyclerView>(R.id.listView)!!
        // The expected names are the subtitles of the default filters, resolved with the activity
        // as context.
        val names = FilterDefaults.defaultFilters().map { it.getLotteryTagSubtitle(main) }
        // Waits until the adapter holds one item per name and no layout is pending, so childCount
        // reflects the laid-out cards.
        await { lotteries.takeIf { it.adapter!!.itemCount == names.size && !it.isLayoutRequested } }
        // Every card must be attached at once, so no card has been recycled out of the list.
        assertEquals("cards laid out", names.size, lotteries.childCount)
        val cards = (0 until lotteries.childCount).map { lotteries.getChildAt(it) as ViewGroup }
        val window = sheet.window!!.decorView
        for (card in cards) {
            // The card's whole rectangle is requested on screen immediately, which scrolls the
            // sheet to it.
            card.requestRectangleOnScreen(android.graphics.Rect(0, 0, card.width, card.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val content = card.getChildAt(0)
            val name = card.all().filterIsInstance<TextView>().single()
            val top = IntArray(2).also { card.getLocationInWindow(it) }[1]
            // The card may not be taller than its content plus bottom padding. A content bottom of
            // 180 plus padding 12 passes a 192 px card; a 600 px card fails.
            assertTrue("${name.text}: ${card.height} px for ${content.height}", content.bottom + card.paddingBottom >= card.height)
            // The name must be shown and have height, and the card must fit vertically inside the
            // sheet's window.
            assertTrue("${name.text} at $top+${card.height}", name.isShown && name.height > 0 && top >= 0 && top + card.height <= window.height)
        }
        saveScreen(window, "my-subscriptions-add-all")
        // The comparison is of sets, so card order and duplicates do not matter.
        assertEquals(names.toSet(), cards.map { it.all().filterIsInstance<TextView>().single().text.toString() }.toSet())
        cards.single { it.all().any { view -> view is TextView && view.text == "Euromiliony" } }.performClick()
        // Waits until navigation has pushed the lottery detail destination.
        val detail = await { host.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.lottery_detail_fragment } }
        assertEquals("euromiliony", detail.arguments?.getString("lotteryDeepLink"))
    }

    /**
     * Tries up to 200 times, 50 ms apart, idling the looper before each read. It returns the first
     * non-null value, so callers need no !!, and otherwise throws IllegalStateException.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }
}
