/*
 * Picks the toolbar navigation icon from the current destination and a badge LiveData:
 * non-top-level screens get one icon, and top-level screens get one of two depending on the badge.
 * Each destination change rebinds a badge observer to the new destination, so later badge updates
 * redraw the icon for the screen currently shown.
 */
package app.navigation2

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.di4.DrawableRes

class ToolbarNavigationController(
    private val topBarBadge: LiveData<Boolean>,
    private val owner: LifecycleOwner,
    private val toolbar: Toolbar,
    private val topLevelDestinations: Set<Int>,
) : NavController.OnDestinationChangedListener {

    private var badgeObserver: Observer<Boolean>? = null

    private fun observeDestination(destination: NavDestination) {
        // Removing the old observer first keeps a single observer; otherwise stale ones would keep
        // redrawing the icon for earlier destinations.
        badgeObserver?.let { topBarBadge.removeObserver(it) }
        badgeObserver = Observer<Boolean> { onBadgeChanged(destination, it) }
            .also { topBarBadge.observe(owner, it) }
    }

    private fun onBadgeChanged(
        destination: NavDestination,
        @Suppress("UNUSED_PARAMETER") badge: Boolean,
    ) = updateNavigationIcon(destination)

    private fun updateNavigationIcon(destination: NavDestination) {
        toolbar.setNavigationIcon(when {
            destination.id !in topLevelDestinations -> DrawableRes.drawableF
            // Reads the LiveData value instead of the callback argument; a null or false value
            // selects drawableQ.
            topBarBadge.value == true -> DrawableRes.drawableR
            else -> DrawableRes.drawableQ
        })
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) = observeDestination(destination)
}
