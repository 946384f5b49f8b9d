package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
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
import org.robolectric.annotation.Config
import rules2.nameForTag
import stubserver.StubServer

/**
 * The marketplace's filter: its filter button opens the filter dialog, a size picked there is counted at the
 * stand-in server, and the button that shows the count brings the marketplace back listing only the syndicates of
 * that size.
 */
@Config(qualifiers = "h2000dp")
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
        val shown = { marketplace.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.rows()?.flatMap { it.texts() }.orEmpty() }
        awaitOr({ shown().toString() }) { shown().takeIf { "Friday players" in it } }
        assertTrue(shown().toString(), "Big club" in shown())

        // The search row's filter button opens the dialog.
        marketplace.requireView().all().first { it.id == R.id.clearButton }.performClick()
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<FilterDialogFragment>().firstOrNull() }
        val list = await { dialog.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.childCount > 0 } }
        val dialogTexts = { list.rows().map { it.texts() } }
        // Every other category opens too: the lotteries' and draw days' check rows, and two range sliders.
        for (category in listOf("Loterie", "Den losování", "Cena podílu", "Zbývající podíly")) {
            await { list.rows().firstOrNull { category in it.texts() } }.performClick()
        }
        awaitOr({ dialogTexts().toString() }) {
            list.rows().flatMap { it.all() }.takeIf { views -> views.count { it is RangeSlider } == 2 && views.count { it is CheckBox } >= 6 }
        }
        // The size category opens; its XL row is picked.
        await { list.rows().firstOrNull { "Velikost skupiny" in it.texts() } }.performClick()
        val xl = awaitOr({ dialogTexts().toString() }) { list.rows().firstOrNull { row -> row.texts().any { it.contains("XL") } } }
        xl.performClick()
        val results = awaitOr({ dialogTexts().toString() }) { list.rows().firstOrNull { row -> row.texts().any { it == "Zobrazit 1 skupinu" } } }
        results.performClick()

        await { host.childFragmentManager.fragments.none { it is FilterDialogFragment }.takeIf { it } }
        awaitOr({ shown().toString() }) { shown().takeIf { "Big club" in it && "Friday players" !in it } }
        assertEquals(R.id.marketplaceFragment, host.navController.currentDestination?.id)
    }
}
