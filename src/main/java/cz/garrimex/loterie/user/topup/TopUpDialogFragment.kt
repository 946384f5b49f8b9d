/*
 * Shows a top-up dialog that reacts to two TopUpViewModel streams. A redirect URL is opened
 * outside the app and the dialog is closed. A card result string is forwarded, together with the
 * navigation arguments, to the top-up widget destination.
 */
package cz.garrimex.loterie.user.topup

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.toolbar.openExternalLink
import app.topup.TopUpDialogArgs
import app.topup.TopUpViewModel
import cz.garrimex.loterie.R

@AndroidEntryPoint
class TopUpDialogFragment : HiltTopUpDialogFragment(R.layout.dialog_top_up, TopUpViewModel::class) {

    /**
     * The navigation arguments are read lazily on first access and supply the player id, session
     * token, subscription id and amount for the widget route.
     */
    private val viewModelDelegate by navArgs<TopUpDialogArgs>()

    private fun onOpenUrl(url: String) {
        requireActivity().openExternalLink(url)
        // Closing after the handoff means that returning to the app does not show the dialog
        // again.
        findNavController().popBackStackSafely()
    }

    private fun onTopUpRequested(transition: String) {
        val subscriptionId = viewModelDelegate.subscriptionId
        val amount = viewModelDelegate.amount

        // The subscription id and amount pass through unchanged from the arguments, and
        // fromBalance keeps its default of false.
        findNavController().navigateToDirections(
            TopUpDirections.toTopUpDirections(
                widget = transition,
                key = viewModelDelegate.playerId,
                token = viewModelDelegate.sessionToken,
                subscriptionId = subscriptionId,
                amount = amount,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel as TopUpViewModel) {
            observeWithViewLifecycle(redirectResults, ::onOpenUrl)
            observeWithViewLifecycle(cardResults, ::onTopUpRequested)
        }
    }
}
