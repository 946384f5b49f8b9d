/*
 * Once registered on a NavController, each destination change asks the GamingNotifier to dismiss
 * entries under the new destination's id; the controller and arguments are unused.
 */
package app.navigation.listener

import android.os.Bundle
import app.gaming.alerts.GamingNotifier
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavigationDestinationListener(private val navigationQueue: GamingNotifier) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        navigationQueue.dismissById(destination.id)
    }
}
