package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import app.lottery.util2.getLotteryTagSubtitle
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.lotteries.ui.LotteriesFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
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

/**
 * The list of lotteries, opened by home's link garrimex://lotteries/: it shows the home page's lottery tiles with their
 * titles and jackpots, and a tap on Sportka's opens Sportka's detail.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryListJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // The tiles' quick bets, which the home page's sections load with them.
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 60, 3, "3 sloupce", "Sance", "1 slosovani")
        server.addQuickWager("eurojackpot", "Eurojackpot 2 sloupce", 60, 1, 120, 2, "2 sloupce", "1 slosovani")
        server.addHomepageItem("eurojackpot", "1x1", server.url() + "/img/eurojackpot.png", "garrimex://lotteries/eurojackpot", "Eurojackpot", "Jackpot")
        server.addHomepageItem("sportka", "1x1", server.url() + "/img/sportka.png", "garrimex://lotteries/sportka", "Sportka", "Jackpot")
        server.setJackpot("eurojackpot", 250_000_000.0)
        server.setJackpot("sportka", 42_000_000.0)
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.composeRoot(): ViewRootForTest? = when (this) {
        is ViewRootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.described() = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun SemanticsNode.clickable() = generateSequence(this) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theListShowsTheLotteriesAndSportkaOpensItsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        nav.navigate(Uri.parse("garrimex://lotteries/"))
        val list = await { host.childFragmentManager.primaryNavigationFragment as? LotteriesFragment }

        val names = listOf(LotteryTag.EUROJACKPOT, LotteryTag.SPORTKA).map { it.getLotteryTagSubtitle(main) }
        // Robolectric draws no Compose view, so the grid's new items are measured here, as Compose's own test rule does.
        fun nodes() = list.view?.composeRoot()?.apply { measureAndLayoutForTest() }?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty()
        val grid = await { nodes().firstOrNull { it.config.contains(SemanticsActions.ScrollToIndex) } }
        // Each tile, the list scrolled to it, shows its section's title and first line over its game's jackpot; on the
        // default screen the tiles stand in one column, each the list's width (two a row left Sportka's quick-bet
        // button a thin bar with no word and Eurojackpot's panel no title).
        val texts = mutableListOf<List<String>>()
        val tiles = names.mapIndexed { index, name ->
            await {
                grid.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
                nodes().firstOrNull { node -> name in node.described() }
            }.also { tile ->
                assertTrue(tile.clickable().boundsInRoot.width >= list.requireView().width * 0.9f)
                texts += tile.clickable().all().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text.replace('\u00a0', ' ') } }
            }
        }
        assertEquals(listOf(listOf("Eurojackpot", "Jackpot", "250 000 000 Kč"), listOf("Sportka", "Jackpot", "42 000 000 Kč")), texts)

        val sportka = tiles[1].clickable()
        sportka.config[SemanticsActions.OnClick].action!!.invoke()
        val detail = await { host.childFragmentManager.primaryNavigationFragment as? MelleDorFragment }
        assertEquals("sportka", detail.requireArguments().getString("lotteryDeepLink"))
    }
}
