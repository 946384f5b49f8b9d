/*
 * Clears three feature navigation graphs from the back stack by popping each one inclusively, in
 * the listed order.
 */
package app.ui.util

import androidx.navigation.NavController
import app.obvenor.ObveNorIds
import app.primary.PrimaryIds
import app.secondary.SecondaryIds

fun NavController.enableDefaultFeatures() {
    setOf(
        PrimaryIds.primaryGraph,
        SecondaryIds.secondaryGraph,
        ObveNorIds.obveNorGraph
    ).forEach { featureId ->
        popBackStack(
            featureId,
            true
        )
    }
}
