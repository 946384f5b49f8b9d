package navigation

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** A view model that decides where the system back leads (NavigationHandler hands it the presses). */
interface BackNavigation {
    fun onBackPressed()
}

/**
 * A screen (a fragment) whose system back goes to its view model while its view lives; the view model's events then
 * lead the screen's NavController.
 */
interface NavigationHandler {
    fun connectToNavigation(viewModel: BackNavigation, navController: NavController) {
        val fragment = this as Fragment
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }

    /** Whether the screen's view is up (a web view's callbacks may come after it is gone). */
    fun isReady(): Boolean = (this as Fragment).view != null
}
