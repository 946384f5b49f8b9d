/*
 * Checks navigation drawer menu items for the current destination, using a caller-supplied map
 * from menu item id to the destination ids that highlight it.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationView

class NavigationMenuSync(
    private val navigationView: NavigationView,
    private val dependencyMap: Map<Int, Set<Int>>
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        with(navigationView.menu) {
            // Each matching entry is checked in map order and nothing is unchecked, so without a
            // match the earlier selection remains.
            dependencyMap.forEach { (menuItemId, destinationList) ->
                if (destinationList.contains(destination.id)) {
                    findItem(menuItemId).isChecked = true
                }
            }
        }
    }

}
