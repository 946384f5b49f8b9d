/*
 * A dialog-themed screen that waits for the redirection view model to decide where the user goes,
 * and then navigates once per event. A payment event opens the widget screen with the string as
 * the widget name. The other events lead to the top-up redirect, the security redirect, deposit or
 * login, or they close this screen. The payment and top-up routes both forward this screen's own
 * navigation arguments unchanged.
 */
package cz.garrimex.loterie.user.widget

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.bravovel.RedirectionViewModel
import app.bravovel.WidgetRedirectionFragmentArgs
import cz.garrimex.loterie.user.R

class WidgetRedirectionFragment :
    HiltWidgetRedirectionFragment(R.layout.fragment_widget_redirection, RedirectionViewModel::class) {

    override val dialogTheme = R.style.Theme_Redirection
    private val defaultArgs by navArgs<WidgetRedirectionFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All work here is driven by view-model events; this screen builds no UI state of its own.
        observeNavigation()
    }

    private fun observeNavigation() {
        viewModel.run {
            // The event's string becomes the widget name, which WidgetFragment checks against
            // WidgetRoutes.supportedNames and leaves at once if the name is unknown.
            observeWithViewLifecycle(defaultEvent, ::navigateToPaymentUrl)
            observeWithViewLifecycle(userUnverifiedEvent) { navigateToRedirect() }
            observeWithViewLifecycle(userVerifiedEvent) { navigateToSecurityRedirect() }
            observeWithViewLifecycle(configEnabledEvent) { navigateToDeposit() }
            observeWithViewLifecycle(accountUnverifiedEvent) { navigateToLogin() }
            observeWithViewLifecycle(accountVerifiedEvent) { popBackStack() }
        }
    }

    private fun navigateToPaymentUrl(url: String) {
        // Player, session, subscription, amount and verification-flow values are passed through
        // unchanged from this screen's arguments.
        val directions = WidgetRedirectActions.paymentDirections(
            widget = url,
            playerId = defaultArgs.playerId,
            sessionToken = defaultArgs.sessionToken,
            subscriptionId = defaultArgs.subscriptionId,
            amount = defaultArgs.amount,
            inTempUserVerificationFlow = defaultArgs.inTempUserVerificationFlow
        )
        findNavController().navigateToDirections(directions)
    }

    private fun navigateToRedirect() {
        // Forwards the same arguments to the top-up redirect, which packs them into a Bundle under
        // matching keys.
        val directions = WidgetRedirectActions.topupRedirect(
            playerId = defaultArgs.playerId,
            sessionToken = defaultArgs.sessionToken,
            subscriptionId = defaultArgs.subscriptionId,
            amount = defaultArgs.amount,
            inTempUserVerificationFlow = defaultArgs.inTempUserVerificationFlow
        )
        findNavController().navigateToDirections(directions)
    }

    private fun navigateToSecurityRedirect() =
        findNavController().navigateToDirections(WidgetRedirectActions.securityRedirectDirections())

    private fun navigateToDeposit() =
        findNavController().navigateToDirections(WidgetRedirectActions.depositDirections())

    private fun navigateToLogin() =
        findNavController().navigateSafely(R.id.to_Login)

    private fun popBackStack() =
        findNavController().popBackStackSafely()
}
