/*
 * Tests the navigation extension functions on a NavController built over a two-destination graph
 * whose destinations are plain NavDestinations. navigateToDeepLink stays inside the graph when a
 * destination's deep link matches the link, and otherwise starts an outside ACTION_VIEW activity.
 * navigateToUri, navigateSafely and popBackStackSafely must leave the controller where it is when
 * the input is unknown or null. Each test builds its own activity and controller through the
 * fields.
 */
package app.defaults

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavExtTest {
    /** A navigator whose destinations only sit on the back stack. */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        /**
         * A bare NavDestination is enough here, because the tests only read routes from the back
         * stack and never show a screen.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * setup() takes the activity through its start-up lifecycle, and the shadow records any
     * activity that it starts.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val nav = NavController(activity).apply {
        // The navigator is registered before the graph is assigned, because setting the graph
        // looks up each destination's navigator.
        navigatorProvider.addNavigator(ScreenNavigator())
        val screens = navigatorProvider.getNavigator(ScreenNavigator::class.java)
        graph = createGraph(startDestination = "home") {
            destination(NavDestinationBuilder(screens, "home"))
            destination(NavDestinationBuilder(screens, "results").apply { deepLink("https://loterie.test/results") })
        }
    }

    @Test
    fun deepLinkOpensInTheGraphWhenKnownElseOutside() {
        nav.navigateToDeepLink("https://loterie.test/results", activity)
        assertEquals("results", nav.currentDestination?.route)
        // No activity was recorded, so the matching link was handled inside the graph.
        assertNull(shadowOf(activity).nextStartedActivity)

        nav.navigateToDeepLink("https://example.org/promo", activity)
        // The shadow hands over the next recorded intent, which here is the outside link.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.org/promo"), opened.data)
        // The outside link left the back stack as it was.
        assertEquals("results", nav.currentDestination?.route)
    }

    @Test
    fun unknownUriAndUnreachableIdAreIgnoredAndPopFallsBackToStart() {
        // Three calls must leave the controller on home: a URI with no matching deep link, a null
        // URI, and an id that names no destination in this graph.
        nav.navigateToUri(Uri.parse("https://example.org/none"))
        nav.navigateToUri(null)
        nav.navigateSafely(0x7f0a0001)
        assertEquals("home", nav.currentDestination?.route)

        nav.navigateToUri(Uri.parse("https://loterie.test/results"))
        assertEquals("results", nav.currentDestination?.route)
        // A pop from results lands back on home, the start destination.
        nav.popBackStackSafely()
        assertEquals("home", nav.currentDestination?.route)
    }
}
