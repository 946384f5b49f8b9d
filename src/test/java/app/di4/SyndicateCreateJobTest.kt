package app.di4

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import app.itemlist.ItemAdapter
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import app.syndicate2.CreateSyndicateViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.detail.ObreVexFragment
import cz.garrimex.loterie.cylalix.evtavio.list.MyCylalixFragment
import cz.garrimex.loterie.cylalix.flow.boards.FlowBoardsFragment
import cz.garrimex.loterie.cylalix.flow.drawtype.FlowDrawTypeFragment
import cz.garrimex.loterie.cylalix.flow.overview.FlowOverviewFragment
import cz.garrimex.loterie.cylalix.flow.overview.create.CreateSyndicateDialog
import cz.garrimex.loterie.cylalix.flow.syndicatesize.FlowSyndicateSizeFragment
import cz.garrimex.loterie.cylalix.flow.syndicatesize.dialog.SizeLimitSheetDialogFragment
import cz.garrimex.loterie.cylalix.flow.typeandshare.FlowTypeAndShareFragment
import cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.solbevio.badwords.BadWordsDialog
import java.time.Duration
import java.time.LocalDate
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
import ticket.items.SyndicateCardItem
import cz.garrimex.loterie.cylalix.flow.boards.SyndicateBoardFragment
import org.junit.Assert.assertFalse

/**
 * Creating a syndicate: the logged-in player taps the marketplace's new Sportka syndicate, goes through the flow's
 * steps (draw day, size and name (a name with a refused word gets the bad-words sheet), boards, type and share,
 * overview) with each step's button, confirms the create
 * sheet, and the stand-in server holds the new syndicate, which then opens in the syndicate detail and is listed in the
 * My bets "Syndikáty" tab.
 */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class SyndicateCreateJobTest {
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

    private inline fun <reified F : Fragment> NavHostFragment.screen(): F = runCatching {
        await { childFragmentManager.primaryNavigationFragment as? F }
    }.getOrElse { error("no ${F::class.simpleName}; the graph is at ${navController.currentDestination?.displayName}") }

    /** The view wholly in sight and above [bar], its step's button or price card. */
    private fun View.seenAbove(bar: View): Boolean {
        val at = IntArray(2).also { getLocationInWindow(it) }[1]
        val barTop = IntArray(2).also { bar.getLocationInWindow(it) }[1]
        return Rect().let { getGlobalVisibleRect(it) && it.height() == height } && at + height <= barTop
    }

    /** The step's enabled button with the given id. */
    private fun Fragment.button(id: Int): Button = await {
        view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.id == id && it.isEnabled && it.isShown }
    }

    @Test
    fun playerCreatesASyndicateFromTheMarketplace() {
        // Sportka at 17,20 Kč a column and Šance at 18,10 Kč: a share of size M (four columns, 20 shares) is 4,345 Kč.
        val name = LotteryTag.SPORTKA.nameForTag()!!
        server.setDrawGameRules(name, TestRulesServer.rules(name).replace("\"basePrice\": 20,", "\"basePrice\": 17.2,")
            .replace("\"durations\"", "\"drawNames\": [\"WEDNESDAY\", \"FRIDAY\", \"SUNDAY\"], \"durations\""))
        val addon = LotteryTag.SANCE.nameForTag()!!
        server.setDrawGameRules(addon, TestRulesServer.rules(addon, low = 0, high = 9).replace("\"basePrice\": 20,", "\"basePrice\": 18.1,"))
        repeat(7) { server.addFutureDraw("sportka", 500L + it, "${LocalDate.now().plusDays(it + 1L)}T20:00:00") }
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 500.0)
        server.addForbiddenWord("podvod")
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        val marketplace = host.screen<MarketplaceFragment>()
        await { marketplace.view?.all()?.firstOrNull { it.id == R.id.pairSecondColumn } }.performClick()

        host.screen<FlowDrawTypeFragment>().also { step ->
            // The lottery's draw days are listed; the player taps the first day, then goes on.
            val days = await { step.view?.findViewById<RecyclerView>(R.id.syndicateDrawTypeList)?.takeIf { it.childCount > 0 } }
            days.getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
            step.button(R.id.syndicateDrawTypeContinue).performClick()
        }
        host.screen<FlowSyndicateSizeFragment>().also { step ->
            // The lottery's sizes, loaded with the stored name; then the player names the syndicate.
            val sizes = await { step.view?.findViewById<RecyclerView>(R.id.syndicateSizeList)?.takeIf { it.childCount > 0 } }
            // A size's info icon opens the size-limit sheet; its close button closes it.
            sizes.getChildAt(0).all().first { it is ImageView && it.hasOnClickListeners() }.performClick()
            val sheet = await { host.childFragmentManager.fragments.filterIsInstance<SizeLimitSheetDialogFragment>().firstOrNull()?.view }
            assertTrue(sheet.findViewById<TextView>(R.id.titleView)!!.text.startsWith("Skupinu velikosti S "))
            sheet.all().first { it is ImageButton }.performClick()
            await { host.childFragmentManager.fragments.none { it is SizeLimitSheetDialogFragment }.takeIf { it } }
            // A name with a word that the server refuses: the bad-words sheet says so, the input is cleared.
            val input = step.requireView().findViewById<EditText>(R.id.syndicateNameInput)!!
            input.setText("Velky podvod")
            step.button(R.id.syndicateSizeContinue).performClick()
            val refused = await { host.childFragmentManager.fragments.filterIsInstance<BadWordsDialog>().firstOrNull()?.view }
            assertTrue(refused.texts().toString(), refused.texts().any { "nevhodné slovo" in it })
            refused.all().filterIsInstance<Button>().first().performClick()
            await { host.childFragmentManager.fragments.none { it is BadWordsDialog }.takeIf { it } }
            assertEquals(R.id.flowSyndicateSizeDestination, host.navController.currentDestination?.id)
            assertEquals("", input.text.toString())
            input.setText("Friday club")
            sizes.getChildAt(1).all().first { it !is ImageView && it.hasOnClickListeners() }.performClick()
            step.button(R.id.syndicateSizeContinue).performClick()
        }
        host.screen<FlowBoardsFragment>().also { step ->
            // The add-on's row: its name and its numbers side by side, not drawn over each other.
            val addon = await { step.view?.all()?.filterIsInstance<TextView>()?.firstOrNull { it.text == "Šance" && it.isShown } }
            val numbers = (addon.parent as ViewGroup).getChildAt(1) as TextView
            assertTrue(numbers.text.isNotEmpty())
            assertTrue("${addon.right} > ${numbers.left}", addon.right <= numbers.left)
            await { step.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text == "Pokračovat" && it.isEnabled } }.performClick()
        }
        // Both steps' price cards read the share's 4,345 Kč rounded half up, as the sheet says and as it is charged.
        fun Fragment.card() = await { view?.findViewById<TextView>(R.id.priceOverlaySubtitle)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        host.screen<FlowTypeAndShareFragment>().also { assertEquals("4,35 Kč", it.card()) }.button(R.id.priceOverlayButton).performClick()
        host.screen<FlowOverviewFragment>().also { assertEquals("4,35 Kč", it.card()) }.button(R.id.priceOverlayButton).performClick()
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<CreateSyndicateDialog>().firstOrNull() }
        // The sheet says the leader's share's price rounded half up, as it is charged; then its confirm button.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val words = await {
            sheet.requireDialog().window!!.decorView.all().firstNotNullOfOrNull { it as? ViewRootForTest }?.semanticsOwner
                ?.unmergedRootSemanticsNode?.all()?.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
                ?.takeIf { it.isNotEmpty() }
        }
        assertTrue(words.toString(), words.any { it.endsWith("1 podíl (5 %) za 4,35 Kč") })
        ViewModelProvider(sheet)[CreateSyndicateViewModel::class.java].refreshPushState()

        await { server.createdBy("p-7").takeIf { it == listOf("Friday club") } }
        assertEquals(495.65, server.balanceOf("ann@example.cz"), 0.001)
        // The created syndicate opens in the syndicate detail; its rows show the new syndicate's name.
        val detail = host.screen<ObreVexFragment>()
        assertEquals(R.id.obreVexFragment, host.navController.currentDestination?.id)
        await { detail.view?.findViewById<RecyclerView>(R.id.recyclerView)?.texts()?.takeIf { "Friday club" in it } }
        // The bottom bar's "My bets": the "Syndikáty" tab lists the new syndicate (its card shows no name, so the row's item).
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val tabs = await { host.childFragmentManager.fragments.firstOrNull()?.view?.all()?.filterIsInstance<TabLayout>()?.firstOrNull()?.takeIf { it.tabCount == 4 } }
        tabs.getTabAt(1)!!.view.performClick()
        await {
            host.childFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<MyCylalixFragment>().firstOrNull()
                ?.view?.all()?.filterIsInstance<RecyclerView>()?.firstNotNullOfOrNull { it.adapter as? ItemAdapter }
                ?.currentList?.filterIsInstance<SyndicateCardItem>()?.firstOrNull { it.subtitle == "Friday club" }
        }
    }

    /**
     * The create flow on the default small screen: the draw days' last row and the share stepper scroll into sight above
     * their step's button, and a Eurojackpot column is opened by "Upravit" and edited.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aEurojackpotColumnIsEditedInTheCreateFlow() {
        server.setDrawGameRules("Eurojackpot", TestRulesServer.rules("Eurojackpot", high = 50, selections = 5,
            drawNames = listOf("TUESDAY", "FRIDAY"), secondary = 2))
        repeat(7) { server.addFutureDraw("eurojackpot", 500L + it, "${LocalDate.now().plusDays(it + 1L)}T20:00:00") }
        server.addPublicSyndicate("EUROJACKPOT", "M", "1240", "Eurojackpot", "Euro club", 20, 5, 1_800_000_000_000)
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 500.0)
        val login = loginViewModelSubmitted("ann@example.cz", "secret")
        await { login.resultEvent.value }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        // The new syndicate's pair, swiped to on the small screen.
        val offers = await { host.screen<MarketplaceFragment>().view?.findViewById<RecyclerView>(R.id.listRecycler)?.takeIf { it.childCount > 1 } }
        await { offers.all().firstOrNull { it.id == R.id.pairFirstColumn } ?: null.also { offers.scrollBy(0, 300) } }.performClick()
        host.screen<FlowDrawTypeFragment>().also { step ->
            val days = await { step.view?.findViewById<RecyclerView>(R.id.syndicateDrawTypeList)?.takeIf { it.childCount > 0 } }
            days.getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
            val next = await { step.view?.findViewById<Button>(R.id.syndicateDrawTypeContinue)?.takeIf { it.isEnabled } }
            // The list's last row (the extra draw's) scrolls clear of the button.
            days.scrollToPosition(days.adapter!!.itemCount - 1)
            await { days.findViewHolderForAdapterPosition(days.adapter!!.itemCount - 1)?.itemView?.takeIf { it.seenAbove(next) } }
            saveScreen(main.window.decorView, "syndicate-draw-days-end-small")
            next.performClick()
        }
        host.screen<FlowSyndicateSizeFragment>().also { step ->
            await { step.view?.findViewById<RecyclerView>(R.id.syndicateSizeList)?.takeIf { it.childCount > 0 } }
            step.requireView().findViewById<EditText>(R.id.syndicateNameInput)!!.setText("Euro friends")
            await { step.view?.findViewById<Button>(R.id.syndicateSizeContinue)?.takeIf { it.isEnabled } }.performClick()
        }
        val boards = host.screen<FlowBoardsFragment>()
        await { boards.view?.all()?.firstOrNull { it.id == R.id.flowBoardEditButton && it.isShown } }.performClick()
        val editor = host.screen<SyndicateBoardFragment>()
        val grid = await { editor.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.childCount > 3 } }
        // The column's numbers show, each on one line; the player swaps one picked number for another.
        val cells = { grid.all().filterIsInstance<Button>().filter { it.isShown && it.text.toString().toIntOrNull() != null } }
        saveScreen(main.window.decorView, "syndicate-board-eurojackpot-small")
        assertTrue(cells().size >= 10)
        assertTrue(cells().all { it.lineCount == 1 })
        // The column's picks may all lie below the rows the small screen shows: the player scrolls down to one.
        val old = await { cells().firstOrNull { it.isSelected } ?: null.also { grid.scrollBy(0, grid.height / 2) } }.text.toString()
        cells().first { it.text == old }.performClick()
        await { cells().first { it.text == old }.takeIf { !it.isSelected } }
        val new = await { cells().firstOrNull { !it.isSelected && it.isEnabled && it.text != old } }.text.toString()
        cells().first { it.text == new }.performClick()
        await { cells().first { it.text == new }.takeIf { it.isSelected } }
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        await { grid.all().firstOrNull { it is Button && it.isShown && it.text == "Pokračovat" } }.performClick()
        // Back on the boards step, the first column lists the new number in place of the old one.
        val back = host.screen<FlowBoardsFragment>()
        val primary = await {
            back.view?.all()?.filterIsInstance<TextView>()?.firstOrNull { it.id == R.id.flowBoardNumbers }
                ?.text?.split(" + ")?.first()?.split(", ")?.takeIf { new in it }
        }
        assertFalse(primary.toString(), old in primary)
        saveScreen(main.window.decorView, "syndicate-boards-edited-small")
        await { back.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text == "Pokračovat" && it.isEnabled } }.performClick()
        // The type and shares step: the share stepper scrolls into sight above the price card.
        val type = host.screen<FlowTypeAndShareFragment>()
        val price = type.requireView().findViewById<View>(R.id.typeAndSharePrice)!!
        val stepper = await { (type.view?.findViewById<View>(R.id.sharePlusButton)?.parent as? View)?.takeIf { it.height > 0 } }
        stepper.requestRectangleOnScreen(Rect(0, 0, stepper.width, stepper.height), true)
        await { stepper.takeIf { it.seenAbove(price) } }
        saveScreen(main.window.decorView, "syndicate-shares-small")
    }
}
