/*
 * Runs MainActivity under Robolectric against a StubServer started before each test. It navigates
 * the activity's NavHostFragment to the marketplace and checks what the screen shows. Game rules
 * and public syndicates are put on the server before the activity is built. Each test then waits,
 * through await, for the MarketplaceFragment, its CylalixViewModel and the rows that the
 * RecyclerView lays out, and reads the rows' texts by walking the view tree. Sorting is exercised
 * by clicking a radio button inside the list, and filtering by setting rules on the view model
 * directly.
 */
package app.cylalix.viewmodel

import app.di4.firstRunAlertsAnswered
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.model.compare.MarketplaceSyndicateItem
import app.model.compare.SyndicateCountItem
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.cylalix.model.FilterType
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rules2.nameForTag
import stubserver.StubServer

/**
 * The marketplace screen in MainActivity's graph: it lists the public syndicates that the stand-in server offers
 * (its layout and rows bind through the cylalix data-binding mapper), counted, the newest first, and sorted by shares left.
 */
// A tall screen, so that the list lays out every row it holds.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class MarketplaceJobTest {
    /**
     * Started in start and stopped in stop, so each test gets its own server on the default port.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // Registers the Firebase init provider under its authority before any activity is built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        // Called before the activity is built, so MainActivity starts with its first-run alerts
        // already answered.
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs up to 200 rounds, each advancing the main looper by 50 ms of virtual time and then
     * sleeping 50 ms of real time, and returns the first non-null value. It gives up after about
     * ten seconds of each.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * Collects the non-empty texts of a view and all of its descendants, depth-first. A
     * RadioButton is a TextView, so the sort choices are included, while other leaf views add
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Finds the first RadioButton, depth-first, whose text equals word, or returns null if there
     * is none.
     */
    private fun View.radio(word: String): RadioButton? = (this as? RadioButton)?.takeIf { it.text == word }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).radio(word) } }

    /**
     * Returns the view itself if it is a RecyclerView; otherwise returns the first RecyclerView
     * found depth-first among its children.
     */
    private fun View.list(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).list() } }

    @Test
    fun marketplaceListsTheServersPublicSyndicates() {
        // The rules are registered under the name the app maps to the Sportka tag, and the !!
        // fails the test if no name is mapped.
        val name = LotteryTag.SPORTKA.nameForTag()!!
        server.setDrawGameRules(name, TestRulesServer.rules(name))
        // The two syndicates differ in wager id, name and the seventh argument, 4 against 8, which
        // the view model shows as each row's count.
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        server.addPublicSyndicate("SPORTKA", "S", "1235", "Sportka", "Sunday players", 10, 8, 1_800_000_000_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The fragment becomes the primary navigation fragment only after the looper has run,
        // hence the await on the next line.
        host.navController.navigate(R.id.marketplaceFragment)
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }
        // ViewModelProvider returns the instance kept in the fragment's ViewModelStore, so the
        // test reads the same view model that the screen observes.
        val viewModel = ViewModelProvider(screen)[CylalixViewModel::class.java]

        val syndicates = await {
            // The wait passes only once both syndicates are present in the list.
            viewModel.itemsLiveData.value?.filterIsInstance<MarketplaceSyndicateItem>()?.takeIf { it.size == 2 }
        }
        // The rows come out in the reverse of the order in which they were added to the server.
        assertEquals(listOf("1235", "1234"), syndicates.map { it.title })
        assertEquals(LotteryTag.SPORTKA, syndicates.first().lottery)
        assertEquals(listOf(8, 4), syndicates.map { it.count })
        // The count row must reach 2, the number of syndicates added.
        await { viewModel.itemsLiveData.value?.filterIsInstance<SyndicateCountItem>()?.singleOrNull()?.takeIf { it.count == 2 } }
        val list = await { screen.view?.list() }
        // Re-reads the currently attached rows on every call, so the waits below see rows as the
        // RecyclerView binds them.
        val shown = { (0 until list.childCount).flatMap { list.getChildAt(it).texts() } }
        await { shown().takeIf { "Friday players" in it && "Sunday players" in it } }

        // At open the sort reads "Nejnovější" (all syndicates, the newest first); the other choice's words say that it
        // lists only the syndicates with at most half of their shares left.
        assertTrue(list.radio("Nejnovější")!!.isChecked)
        // The click goes through the radio button inside the list, so the screen's own listener
        // applies the sort. Of the two rows, the one with count 4 stays and the one with count 8
        // is dropped.
        list.radio("Aspoň z poloviny prodané")!!.performClick()
        // Waits for a list of exactly one syndicate title, then checks that it is 1234.
        assertEquals(listOf("1234"), await {
            viewModel.itemsLiveData.value?.filterIsInstance<MarketplaceSyndicateItem>()?.map { it.title }?.takeIf { it.size == 1 }
        })
        // The view model's list and the views are awaited separately, because the shown rows are
        // read from the views.
        await { shown().takeIf { "Sunday players" !in it } }
        // The message argument prints every shown text if Friday players is missing.
        assertTrue(shown().toString(), "Friday players" in shown())
    }

    /** A Eurojackpot syndicate, priced by Eurojackpot's rules (five numbers and two extra numbers a board), beside a Sportka one. */
    @Test
    fun aEurojackpotSyndicateIsListedBesideASportkaOne() {
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka"))
        // The inline rules give a basePrice of 60, one to five boards and a single duration, with
        // five numbers from 1 to 50 and two from 1 to 12 per board.
        server.setDrawGameRules("Eurojackpot", """{"name": "Eurojackpot", "basePrice": 60, "minBoards": 1, "maxBoards": 5,
            "quickPickAvailable": true, "durations": [1], "maxDuration": 1, "primarySelectionsLowNumber": 1, "primarySelectionsHighNumber": 50,
            "secondarySelectionsLowNumber": 1, "secondarySelectionsHighNumber": 12, "betTypes": [{"id": "default", "combinations": 1,
            "primarySelectionsRules": {"numberOfSelections": 5, "numberOfUniqueSelections": 5},
            "secondarySelectionsRules": {"numberOfSelections": 2, "numberOfUniqueSelections": 2}}]}""")
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        // Size M and 20 as the sixth argument set this syndicate apart from the Sportka one, which
        // has size S and 10.
        server.addPublicSyndicate("EUROJACKPOT", "M", "1240", "Eurojackpot", "Euro club", 20, 5, 1_800_000_000_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }
        val list = await { screen.view?.list() }
        val shown = { (0 until list.childCount).flatMap { list.getChildAt(it).texts() } }
        // Only the shown texts are checked: the test passes once both group names appear among the
        // list's rows.
        await { shown().takeIf { "Friday players" in it && "Euro club" in it } }
    }

    /** A price filter with only its upper bound set shows as a chip that names that bound. */
    @Test
    fun aPriceFilterWithOnlyAnUpperBoundShowsItsChip() {
        // No rules or syndicates are put on the server here, and only the filter chip is awaited.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }
        // A PriceFilter of null and 500 sets only the upper bound, and the expected chip text then
        // reads Cena –500 Kč, with the dash and no lower amount.
        ViewModelProvider(screen)[CylalixViewModel::class.java].setRules(DataSetRules(listOf(FilterType.PriceFilter(null, BigDecimal(500)))))
        val list = await { screen.view?.list() }
        await { (0 until list.childCount).flatMap { list.getChildAt(it).texts() }.takeIf { "Cena –500 Kč" in it } }
    }
}
