package bannerlisteners

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.main.MainViewModel

/** Hands each destination the main screen reaches to its view model, which decides on its banners. */
class BannerDestinationListener(private val viewModel: MainViewModel) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination is NavGraph) return
        viewModel.onCurrentDestination(destination.id)
    }
}
