/*
 * Marks an optional view as selected while the destination is one of two ViewIds entries and
 * clears it on every other destination; a null view makes the listener a no-op.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.inbox.ViewIds

class SelectedStateListener(
    private val selectedView: View?
) : NavController.OnDestinationChangedListener {

    private val selectedDestinations =
        setOf(ViewIds.containerId, ViewIds.labelId)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        selectedView?.isSelected = destination.id in selectedDestinations
    }
}
