/*
 * Lists further apps in a Compose screen and opens a chosen one as an external link. Item clicks
 * go from the screen to the view model through openAppItem. onViewCreated attaches screen tracking
 * and opens every URL the view model publishes on linkResult through the activity.
 */
package cz.garrimex.loterie.moreapps

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.defaults.observeWithViewLifecycle
import app.errors2.ActivityScreenProvider
import app.moreapps.MoreAppsViewModel
import app.moreapps.MoreAppsScreen
import app.screen.ScreenRoute
import app.toolbar.openExternalLink
import app.tracking4.ScreenTracker
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

class MoreAppsFragment : MoreAppsFragmentBase() {

    private val viewModel: MoreAppsViewModel by viewModels()
    lateinit var tracker: ScreenTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tracker.attach(viewLifecycleOwner, ActivityScreenProvider(ScreenRoute.OTHER, "naseDalsiAplikace"))

        // The value is passed through toString before opening, so linkResult may carry any type
        // whose string form is the address.
        observeWithViewLifecycle(viewModel.linkResult) { url ->
            requireActivity().openExternalLink(url.toString())
        }
    }

    @Composable
    override fun composeContent() {
        // Collection pauses while the view lifecycle is below STARTED, and each new state
        // recomposes the list.
        val apps by viewModel.state.collectAsStateWithLifecycle()
        // The modifier makes the whole list fill the available space and scroll vertically as a
        // single column.
        MoreAppsScreen(apps, viewModel::openAppItem, Modifier.fillMaxSize().verticalScroll(rememberScrollState()))
    }
}
