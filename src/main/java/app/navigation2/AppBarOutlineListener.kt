/*
 * Removes the app bar's outline on a fixed list of destinations and restores the background-based
 * outline on every other destination. Each destination change recomputes the provider, so nothing
 * carries over from the previous screen except on graph callbacks.
 */
package app.navigation2

import android.os.Bundle
import android.view.ViewOutlineProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.google.android.material.appbar.AppBarLayout
import app.ids.Constants
import app.resources.ids.ViewIds as ResourcesViewIds
import app.dalvirio.di.CodeGroup
import tutorial.Codes

class AppBarOutlineListener(
    private val actionBar: AppBarLayout
) : NavController.OnDestinationChangedListener {

    private val noOutlineDestinations = listOf(
        Constants.destinationY,
        Constants.destinationV,
        Constants.destinationT,
        Constants.destinationU,
        Constants.destinationI0,
        ResourcesViewIds.viewC,
        CodeGroup.codeK,
        Codes.codeA
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Graph callbacks return early and keep the outline set by the last real destination.
        if (destination is NavGraph) return

        actionBar.outlineProvider =
            if (noOutlineDestinations.contains(destination.id))
                null
            else
                ViewOutlineProvider.BACKGROUND
    }
}
