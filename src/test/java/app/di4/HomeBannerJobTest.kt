/*
 * Runs the real main activity against a local stub server to check that a logged-in player's
 * banner becomes the home list's first tile, showing the image set for that player, and that
 * tapping it opens the lottery detail. Each test starts with quick wagers and four homepage rows
 * already on the server. The test adds a player and that player's banner, logs in through the
 * login view model, and only then builds the activity. Two helpers support this: await polls while
 * advancing simulated time, and homeList finds the home RecyclerView in the view tree.
 */
package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.draw.tile.TileItem
import app.homepage.ui.HomepageAdapter
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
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
 * The home page's marketing banner (a "dorsalin-banner" row of the remote configuration): for a logged-in player its
 * picture and link come from the marketing platform's managed endpoint (exponeabanner data), and a tap opens the link.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBannerJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 60, 3, "3 sloupce", "Sance", "1 slosovani")
        server.addQuickWager("eurojackpot", "Eurojackpot 2 sloupce", 60, 1, 120, 2, "2 sloupce", "1 slosovani")
        // This row carries no picture or link of its own, yet the test expects the first tile to
        // show the player's banner image, so the banner row's content comes from the player's
        // banner data.
        server.addHomepageItem("dorsalin-banner", "1x1", "", "")
        // This row and the two after it become list positions 1, 2 and 3, which the test scrolls
        // to for its layout checks: a titled 1x1 tile, a half-height 1x0.5 tile and another 1x1
        // tile.
        server.addHomepageItem("banner", "1x1", server.url() + "/img/lobby.png", "exampleapp://lobby/", "Rychlé hry", "Losování každých pár minut")
        server.addHomepageItem("banner", "1x0.5", server.url() + "/img/pobocky.png", "garrimex://pobocky", "Pobočky a trafiky", null)
        server.addHomepageItem("eurojackpot", "1x1", server.url() + "/img/eurojackpot.png", "garrimex://lotteries/eurojackpot")
    }

    @After
    fun stop() = server.stop()

    /**
     * Each of up to 300 rounds moves the main looper 100 ms forward in simulated time and then
     * evaluates value. An exception from value counts as not ready yet, so lookups into half-built
     * views simply retry. The real sleep gives work on other threads time to finish, and running
     * out of rounds throws IllegalStateException.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * Depth-first search that returns the first RecyclerView whose adapter is HomepageAdapter; a
     * RecyclerView with any other adapter is still searched as a ViewGroup.
     */
    private fun View.homeList(): RecyclerView? = when {
        this is RecyclerView && adapter is HomepageAdapter -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).homeList() }
        else -> null
    }

    @Test
    fun thePlayersBannerShowsOnHomeAndOpensItsLink() {
        server.addPlayer("eva@posta.cz", "secret", "p-9", "Eva", "Nová", 480.5)
        // The banner is keyed by the same player id given to addPlayer, so only this account's
        // session sees it.
        server.setExponeaBanner("p-9", server.url() + "/img/banner.png", "garrimex://lotteries/sportka")
        val login = loginViewModelSubmitted("eva@posta.cz", "secret")
        // Login must finish before the activity is built; resultEvent turns non-null once the
        // submission is done.
        await { login.resultEvent.value }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until row 0 is actually bound, not just until the list exists.
        val list = await { main.window.decorView.homeList()?.takeIf { it.findViewHolderForAdapterPosition(0) != null } }
        val banner = (list.adapter as HomepageAdapter).currentList.first() as TileItem
        assertEquals(server.url() + "/img/banner.png", banner.backgroundImageUrl)
        // On the default screen (one column) a 1x1 tile stands as far from the right edge as from the left, and the
        // configuration's tile under the banner shows its title.
        assertEquals(24, list.findViewHolderForAdapterPosition(0)!!.itemView.let { list.width - it.right })
        // Row 1 may be off screen, so scrolling first gives it a view holder to measure.
        list.scrollToPosition(1)
        val tile = await { list.findViewHolderForAdapterPosition(1)?.itemView }
        // Equal gaps on both sides mean the tile is centred in the list.
        assertEquals(tile.left, list.width - tile.right)
        // single() fails if the title occurs zero times or more than once inside the tile.
        val title = ArrayList<View>().also { tile.findViewsWithText(it, "Rychlé hry", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(title.isShown && title.width > 0 && title.right <= tile.width)
        // The half-height tile (1x0.5) under it stands half as high as a 1x1 tile, its title shown, the next tile right below.
        (list.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(2, 0)
        val half = await { list.findViewHolderForAdapterPosition(2)?.itemView }
        // Integer halving, e.g. a 1x1 tile 401 px high expects a 200 px half tile.
        assertEquals(tile.height / 2, half.height)
        assertTrue(ArrayList<View>().also { half.findViewsWithText(it, "Pobočky a trafiky", View.FIND_VIEWS_WITH_TEXT) }.single().isShown)
        // Row 3's top must equal row 2's bottom, so no gap is left under the short tile.
        assertEquals(half.bottom, await { list.findViewHolderForAdapterPosition(3)?.itemView }.top)
        // Row 0 was scrolled away, so it is brought back and awaited before it is clicked.
        list.scrollToPosition(0)
        await { list.findViewHolderForAdapterPosition(0) }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val detail = await { host.childFragmentManager.primaryNavigationFragment as? MelleDorFragment }
        // The detail screen receives only the lottery part of the banner's link.
        assertEquals("sportka", detail.requireArguments().getString("lotteryDeepLink"))
    }
}
