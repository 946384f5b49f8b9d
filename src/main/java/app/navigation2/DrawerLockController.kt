/*
 * Locks the navigation drawer closed on a small set of destinations and unlocks it everywhere
 * else, recomputing the mode on every destination change.
 */
package app.navigation2

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.di.ResourceIdsMain
import app.geolocation.RatingItem
import app.lottery.ViewIds as LotteryViewIds
import app.brararex.BraraRexResources

class DrawerLockController(
    private val drawerLayout: DrawerLayout
) : NavController.OnDestinationChangedListener {

    private val drawerLockedDestinations = setOf(
        RatingItem.ratingC,
        ResourceIdsMain.resourceIdsMainB,
        LotteryViewIds.viewLb0,
        BraraRexResources.containerId
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // There is no NavGraph check, so a graph callback whose id is outside the set also unlocks
        // the drawer; LOCK_MODE_LOCKED_CLOSED closes the drawer if it is open.
        drawerLayout.setDrawerLockMode(
            if (destination.id in drawerLockedDestinations)
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            else
                DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }
}
