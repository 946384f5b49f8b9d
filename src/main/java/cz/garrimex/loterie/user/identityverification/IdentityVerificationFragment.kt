/*
 * Shows the identity verification Compose screen, routing back clicks to navigation and verify
 * clicks to the view model. Once the view exists, it observes two view-model events, and each
 * handler first resets navigation state before opening a URL externally or showing a message.
 */
package cz.garrimex.loterie.user.identityverification

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle as observeEvent
import common.resetNavigationState
import message.showMessage
import verification.ComposeFragment
import verification.IdentityVerificationScreen
import verification.IdentityVerificationViewModel
import app.config.provider.getWinCheckHost as findWebHost
import web.openWebUrl

class IdentityVerificationFragment : ComposeFragment() {

    private val viewModel: IdentityVerificationViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        val navController = findNavController()
        // Back pops one destination, and verify only notifies the view model, which answers
        // through the events observed in onViewCreated.
        IdentityVerificationScreen(
            onBackClick = navController::popBackStack,
            onVerifyClick = viewModel::onVerifyClick
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvent(viewModel.verificationUrlEvent()) { identityVerificationUrl ->
            findNavController().resetNavigationState()
            // If no web host is found, the URL is silently dropped, although navigation has
            // already been reset.
            findWebHost()?.openWebUrl(identityVerificationUrl, openExternally = true)
        }

        observeEvent(viewModel.messageEvent()) { message ->
            findNavController().resetNavigationState()
            requireActivity().showMessage(message)
        }
    }
}
