/*
 * Shows the bottom navigation bar only on destinations listed in SportGroups.getGroupList() and
 * removes it from layout on all others.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavVisibilityListener(
    private val bottomNavigationView: BottomNavigationView
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination is NavGraph) return

        // GONE rather than INVISIBLE, so content reclaims the bar's space; graph callbacks
        // returned above and leave the current visibility as it is.
        val visibility =
            if (SportGroups.getGroupList().contains(destination.id)) View.VISIBLE else View.GONE

        bottomNavigationView.visibility = visibility
    }
}
