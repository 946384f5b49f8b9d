/*
 * Requests portrait orientation on navigation to any screen outside a fixed set of destinations;
 * those destinations keep whatever orientation the activity already requested.
 */
package app.navigation2

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.ralverex.IdResources as RalverexIdResources
import app.brararex.BraraRexResources
import api2.CodeGroupE

class PortraitLockListener(
    private val activity: AppCompatActivity
) : NavController.OnDestinationChangedListener {

    private val portraitOnlyDestinations = setOf(
        RalverexIdResources.viewIdRes6,
        CodeGroupE.groupA,
        BraraRexResources.containerId
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Graphs and listed destinations return before touching orientation, so moving between
        // them leaves the previous request in place.
        if (destination.id in portraitOnlyDestinations || destination is NavGraph) {
            return
        }

        // Compares first, so an activity already in portrait gets no repeated orientation request.
        if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
