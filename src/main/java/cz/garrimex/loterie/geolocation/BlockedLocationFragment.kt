/*
 * Shows the blocked-location screen as Compose content, feeding it the fragment-scoped
 * view-model's UI state and sending its click through the geolocation navigation action.
 */
package cz.garrimex.loterie.geolocation

import androidx.compose.runtime.Composable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import geolocation.BlockedLocationScreen
import geolocation.BlockedLocationViewModel
import androidx.compose.ui.Modifier

class BlockedLocationFragment : BlockedLocationFragmentBase() {
    private val viewModel: BlockedLocationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back on this screen closes the whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    @Composable
    override fun composeContent() {
        // Collection runs only while the lifecycle is at least STARTED, and reading value
        // recomposes this function on each new state.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        BlockedLocationScreen(
            onClick = {
                val action = GeolocationNavigation.blockedLocationRoute()
                findNavController().navigate(action)
            },
            state = uiState,
            modifier = Modifier.fillMaxSize()
        )
    }
}
