/*
 * Shows the countdown as a Compose dialog and turns PanicButtonViewModel results into navigation.
 * Each result stream maps to one move: a block result pops the back stack, a short-exclusion
 * result opens long exclusion with its payload, and a long-exclusion result goes to the default
 * destination. The observers are registered in onViewCreated, so they are tied to the view's
 * lifecycle. Screen state comes from the view model's eventFlow.
 */
package cz.garrimex.loterie.user.panicbutton.countdown

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.compose.fragment.BaseComposeDialogFragment
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.viewmodel.observeAndNavigateHome
import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionPayload
import panicbutton.CountdownScreen
import panicbutton.PanicButtonViewModel

class CountdownFragment : CountdownFragmentBase() {

    private val viewModel by viewModels<PanicButtonViewModel>()

    private fun observeEvents() {
        observeWithViewLifecycle(viewModel.blockResult, ::handleBack)

        // A short-exclusion result carries the payload that the long-exclusion destination
        // receives in its arguments.
        observeWithViewLifecycle(viewModel.shortExclusionResult, ::handleLongExclusion)

        observeWithViewLifecycle(viewModel.longExclusionResult, ::handleDefault)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleBack(unit: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun handleLongExclusion(payload: LongExclusionPayload) {
        findNavController().navigateToDirections(CountdownDirections.toLongExclusion(payload))
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleDefault(unit: Unit) {
        findNavController().navigateToDirections(CountdownDirections.toDefault())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents()
        observeAndNavigateHome(viewModel)
    }

    @Composable
    override fun composeContent() {
        // Collection follows the lifecycle, so the screen recomposes with each new state only
        // while it is at least started.
        val state = viewModel.eventFlow.collectAsStateWithLifecycle().value
        CountdownScreen(
            state = state,
            onLeave = viewModel::emitBlockSuccess,
            onBlockLonger = viewModel::requestBlock,
            onRetry = viewModel::launchObservers,
        )
    }
}
