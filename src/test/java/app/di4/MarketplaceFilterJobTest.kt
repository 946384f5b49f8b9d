package app.di4

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.rules.TestRulesServer
import com.google.android.material.slider.RangeSlider
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment
import cz.garrimex.loterie.cylalix.marketplace.filter.FilterDialogFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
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
import rules2.nameForTag
import stubserver.StubServer

/**
 * The marketplace's filter: its filter button opens the filter dialog, a size picked there is counted at the
 * stand-in server, and the button that shows the count brings the marketplace back listing only the syndicates of
 * that size, on the default small screen, where the dialog's rows scroll.
 */
@RunWith(RobolectricTestRunner::class)
class MarketplaceFilterJobTest {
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

    private fun <T : Any> awaitOr(state: () -> String, value: () -> T?): T =
        runCatching { await(value) }.getOrElse { throw AssertionError(state(), it) }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).all() }
    } ?: emptyList())

    private fun View.texts(): List<String> = all().filterIsInstance<TextView>().map { it.text.toString() }

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** A row that a user reaches by swiping the list down to it (from its top again once at its end). */
    private fun RecyclerView.row(match: (View) -> Boolean): View = awaitOr({ rows().map { it.texts() }.toString() }) {
        rows().firstOrNull(match) ?: null.also { if (canScrollVertically(1)) scrollBy(0, height / 2) else scrollToPosition(0) }
    }

    @Test
    fun aSizePickedInTheFilterListsOnlyItsSyndicates() {
        val name = LotteryTag.SPORTKA.nameForTag()!!
        server.setDrawGameRules(name, TestRulesServer.rules(name))
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        server.addPublicSyndicate("SPORTKA", "XL", "1236", "Sportka", "Big club", 10, 4, 1_800_000_000_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        val marketplace = await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }
        val syndicates = await { marketplace.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        syndicates.row { "Friday players" in it.texts() }
        syndicates.row { "Big club" in it.texts() }

        // The search row's filter button (at the list's top) opens the dialog.
        await { syndicates.scrollToPosition(0); marketplace.requireView().all().firstOrNull { it.id == R.id.clearButton } }.performClick()
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().firstOrNull() }
        val list = await { dialog.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.childCount > 0 } }
        val dialogTexts = { list.rows().map { it.texts() }.toString() }
        // Every other category opens too, adding its rows (the lotteries' and draw days' check rows, two range sliders).
        for (category in listOf("Loterie", "Den losování", "Cena podílu", "Zbývající podíly")) {
            val rows = list.adapter!!.itemCount
            list.row { category in it.texts() }.performClick()
            awaitOr(dialogTexts) { list.adapter!!.itemCount.takeIf { it > rows } }
        }
        // The size category opens; its XL row is picked.
        list.row { "Velikost skupiny" in it.texts() }.performClick()
        list.row { row -> row.texts().any { it.contains("XL") } }.performClick()
        // Swiped to the list's end, the results button shows whole on the default screen, not below the dialog's edge.
        val results = awaitOr(dialogTexts) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.rows().firstOrNull { row -> row.texts().any { it == "Zobrazit 1 skupinu" } }
        }
        val seen = Rect()
        assertTrue(dialogTexts(), results.getGlobalVisibleRect(seen) && seen.height() == results.height)
        results.performClick()

        await { host.childFragmentManager.fragments.none { it is FilterDialogFragment }.takeIf { it } }
        val shown = { syndicates.rows().flatMap { it.texts() } }
        awaitOr({ shown().toString() }) { shown().takeIf { "Big club" in it && "Friday players" !in it } }
        assertEquals(R.id.marketplaceFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aShareLeftRangePickedInTheFilterIsShownAgainWhenItReopens() {
        val name = LotteryTag.SPORTKA.nameForTag()!!
        server.setDrawGameRules(name, TestRulesServer.rules(name))
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        val marketplace = await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }
        val syndicates = await { marketplace.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        syndicates.row { "Friday players" in it.texts() }
        val openFilter = {
            await { syndicates.scrollToPosition(0); marketplace.requireView().all().firstOrNull { it.id == R.id.clearButton } }.performClick()
            val dialog = await { host.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().firstOrNull() }
            await { dialog.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.childCount > 0 } }
        }
        val slider = { list: RecyclerView -> list.row { row -> row.all().any { it is RangeSlider } }.all().filterIsInstance<RangeSlider>().first() }
        val list = openFilter()
        list.row { "Zbývající podíly" in it.texts() }.performClick()
        // A tap a third of the way along the share-left slider moves its lower thumb there.
        val picked = slider(list).run {
            val x = width / 3f
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, height / 2f, 0))
            values.toList()
        }
        list.row { row -> row.texts().any { it.startsWith("Zobrazit") } }.performClick()
        await { host.childFragmentManager.fragments.none { it is FilterDialogFragment }.takeIf { it } }

        // Opened again, the dialog shows the range picked, not its mirror.
        val again = openFilter()
        awaitOr({ slider(again).values.toString() }) { slider(again).values.takeIf { it == picked } }
    }
}
