package uiutils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.popBackStackSafely

/** The app's safe navigation (app.defaults) as the scanned tickets', the loyalty card's and the manual entry's screens call it. */
object NavigationUtils {
    fun navigate(navController: NavController, directions: NavDirections, navOptions: NavOptions? = null) =
        navController.navigateToDirections(directions, navOptions)

    fun navigateTo(navController: NavController, destinationId: Int) = navController.navigateSafely(destinationId)

    fun navigateUp(navController: NavController) = navController.navigateUp()

    fun navigateSafely(navController: NavController, directions: NavDirections) = navigate(navController, directions)

    fun navigateBack(navController: NavController) = navController.popBackStackSafely()
}
