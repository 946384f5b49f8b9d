/*
 * On every navigation change, tells the listener whether the draw summary dialog is shown with a
 * result that has a prize tier; any other destination or missing arguments reports false.
 */
package app.lottery

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import drawsummary.WeltaTorDrawSummaryDialogArgs

class PrizeTierNavListener(private val listener: ToggleListener) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val show = destination.id == ViewIds.drawSummaryDialog && arguments?.let {
            WeltaTorDrawSummaryDialogArgs
                .fromBundle(it).result.prizeTier != null
        } ?: false

        listener.onToggled(show)
    }
}
