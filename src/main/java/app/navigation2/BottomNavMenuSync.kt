/*
 * Keeps the bottom navigation selection in step with the current destination, using
 * SportGroups.getGroupMap() to map each menu item id to its destination ids.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavMenuSync(
    private val bottomNav: BottomNavigationView
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        with(bottomNav.menu) {
            SportGroups.getGroupMap().forEach { (sportIdRes, destinationList) ->
                if (destinationList.contains(destination.id)) {
                    findItem(sportIdRes).isChecked = true
                }
            }
        }
    }

}
