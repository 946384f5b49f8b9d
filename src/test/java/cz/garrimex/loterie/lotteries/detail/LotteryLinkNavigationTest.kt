/*
 * Builds a NavController on a plain activity, registers navigators that only record destinations,
 * loads the main graph and walks four lottery links through the redirection destination. For each
 * link it checks where one of the redirection's actions lands. Each link is opened from a
 * deep-link URI, and its key argument is checked before the action is taken.
 */
package cz.garrimex.loterie.lotteries.detail

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import cz.garrimex.loterie.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A lottery's link in the main graph: it opens the detail's redirection with the lottery's key, and the redirection's
 * actions (MelleDorLinkDirections) lead to the detail or to the screens of the games without a detail page.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryLinkNavigationTest {
    /** Fragment and dialog destinations only sit on the back stack here. */
    @Navigator.Name("fragment")
    class FragmentScreens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    class DialogScreens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * The navigators are registered before setGraph because inflating the graph looks up a
     * navigator by name for each of its fragment and dialog destinations.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val nav = NavController(activity).apply {
        navigatorProvider.addNavigator(FragmentScreens())
        navigatorProvider.addNavigator(DialogScreens())
        setGraph(R.xml.main_nav_graph)
    }

    /**
     * Checks that the redirection is current and that the URI's last segment arrived as its
     * lotteryDeepLink argument. Every action in the test is taken from this point.
     */
    private fun openLink(key: String) {
        nav.navigate(Uri.parse("lottery://game/$key"))
        assertEquals(R.id.melleDorRedirectionFragment, nav.currentDestination?.id)
        assertEquals(key, nav.currentBackStackEntry?.arguments?.getString("lotteryDeepLink"))
    }

    @Test
    fun aLotteryLinkLeadsThroughTheRedirectionToItsScreen() {
        openLink("sportka")
        // actionToMelleDor passes the same key on, so the detail gets the lotteryDeepLink that the
        // redirection received.
        nav.navigate(MelleDorLinkDirections.actionToMelleDor("sportka"))
        assertEquals(R.id.lottery_detail_fragment, nav.currentDestination?.id)
        assertEquals("sportka", nav.currentBackStackEntry?.arguments?.getString("lotteryDeepLink"))

        // Each new link opens the redirection again, so each following action starts from the
        // redirection and not from the screen reached before.
        openLink("rychle-kacky")
        nav.navigate(MelleDorLinkDirections.actionToLotteryOverview())
        assertEquals(R.id.lotteryOverviewDestination, nav.currentDestination?.id)

        openLink("vsechno-nebo-nic")
        nav.navigate(MelleDorLinkDirections.actionToLotteryResults())
        assertEquals(R.id.lotteryResultsDestination, nav.currentDestination?.id)

        openLink("power-spin")
        nav.navigate(MelleDorLinkDirections.actionToDeepLinkOrDefault())
        assertEquals(R.id.braraRexDestination, nav.currentDestination?.id)
    }
}
