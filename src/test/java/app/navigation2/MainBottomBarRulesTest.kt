/*
 * Builds a real NavController on main_nav_graph with recording navigators and a bottom bar
 * inflated from the app's menu. It then attaches the listener that hides the bar and the listener
 * that checks the matching item. Navigating to a tab's graph lands on that graph's start
 * destination, and both listeners react to that change. The test reads the bar's visibility and
 * its checked item after each step.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.loterie.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The main screen's bottom bar on its own graph (xml/main_nav_graph) and menu: it shows, with the
 * matching item checked, on the home and on the lists of its tabs, and hides elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
class MainBottomBarRulesTest {

    /** Screens are only recorded: the rules under test read the destination, not the fragment. */
    private class ScreenNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * Each destination carries the navigator's name, which matches the name the navigator is
         * registered under, so the graph's fragment and dialog nodes resolve.
         */
        override fun createDestination() = NavDestination(name)

        /**
         * Returning the destination tells NavController that the navigation happened, so the
         * destination becomes current and the listeners fire.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) =
            destination
    }

    @Test
    fun bottomBarShowsOnTabsAndHidesElsewhere() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Material views need a compatible theme on the context they are built with.
        activity.setTheme(R.style.Theme_App)
        val bottomBar = BottomNavigationView(activity).apply { inflateMenu(R.menu.bottom_navigation_menu) }
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator("fragment", ScreenNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", ScreenNavigator("dialog"))
            setGraph(R.xml.main_nav_graph)
            // Listeners are added after setGraph; the home assertion relies on NavController
            // telling each new listener the current destination when it is added.
            addOnDestinationChangedListener(BottomNavVisibilityListener(bottomBar))
            addOnDestinationChangedListener(BottomNavMenuSync(bottomBar))
        }

        assertEquals(R.id.home, navController.currentDestination?.id)
        assertEquals(View.VISIBLE, bottomBar.visibility)

        // Navigating to the graph id lands on that graph's start screen, ticketsList.
        navController.navigate(R.id.ticketsGraph)
        assertEquals(R.id.ticketsList, navController.currentDestination?.id)
        assertEquals(View.VISIBLE, bottomBar.visibility)
        assertTrue(bottomBar.menu.findItem(R.id.ticketsGraph).isChecked)

        navController.navigate(R.id.evtaVioGraph)
        assertTrue(bottomBar.menu.findItem(R.id.evtaVioGraph).isChecked)

        navController.navigate(R.id.settingsGraph)
        // Settings is not a tab's list, so the bar hides.
        assertEquals(View.GONE, bottomBar.visibility)
    }
}
