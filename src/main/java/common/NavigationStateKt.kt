package common

import androidx.navigation.NavController

/** Leaves the current screen, so that the user comes back to where the flow started. */
fun NavController.resetNavigationState() {
    popBackStack()
}
