/*
 * Shows bonus details from the navigation arguments in a bottom-sheet dialog rendered with
 * Compose, and routes the user's actions through LorbeVexViewModel. Clicks go to the view model,
 * which replies through three event streams. The fragment turns those events into in-app
 * navigation, an external browser or an in-app website. The view model is told onShown when the
 * view is created and onDismissed when the composed content leaves the composition.
 */
package cz.garrimex.loterie.lobby.news

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lorbevex.LorbeVexDialogFragmentArgs
import app.lorbevex.LorbeVexViewModel
import app.lorbevex.Content
import app.config.provider.getWinCheckHost
import app.defaults.navigateToUri
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.toolbar.openExternalUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.core.website.UrlWithHeaders

class LorbeVexDialogFragment : NewsFragmentBase() {

    private val viewModel by viewModels<LorbeVexViewModel>()
    private val navArgs by navArgs<LorbeVexDialogFragmentArgs>()

    @Composable
    override fun composeContent() {
        // Notify the view model once the screen leaves the composition
        DisposableEffect(Unit) {
            onDispose { viewModel.onDismissed() }
        }
        // Deeplink and external clicks are not handled here; their outcomes come back through the
        // streams subscribed in observeViewModel.
        Content(
            info = navArgs.bonusDetails,
            onCloseClick = findNavController()::popBackStackSafely,
            onDeeplinkClick = viewModel::openDeeplink,
            onExternalClick = viewModel::onButtonClicked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onShown()
        ((dialog as BottomSheetDialog))
            .behavior
            .apply {
                // Opens fully expanded instead of peeking and lets a swipe down dismiss it; the
                // cast above requires the dialog to be a BottomSheetDialog, otherwise it throws.
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = true
            }

        observeViewModel()
    }

    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.deeplinkEvents) { findNavController().navigateToUri(it) }
        observeWithViewLifecycle(viewModel.browserEvents) { openExternalUrl(requireContext(), it) }
        // The safe call skips the event when no win-check host is available.
        observeWithViewLifecycle(viewModel.webViewEvents) { getWinCheckHost()?.openWebsite(UrlWithHeaders(url = it), true) }
    }
}
