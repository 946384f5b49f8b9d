/*
 * Sends the user from a placeholder destination to the current step of a lottery flow. On view
 * creation it first subscribes to redirectLiveData and then calls redirect() on the view model.
 * Each emitted flow is mapped by its step to one of three directions and navigated with options
 * that remove this destination from the back stack.
 */
package cz.garrimex.loterie.cylalix.flow.redirection

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.resources3.LayoutIds
import app.resources3.ViewIds
import cz.garrimex.loterie.ticket.syndicate.Step
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import androidx.navigation.navOptions
import syndicate.redirection.CylalixRedirectionViewModel

/**
 * Redirects to the current step of the [CylalixFlow] by using actions:
 * [RedirectionActions.drawTypeAction],
 * [RedirectionActions.syndicateSizeAction],
 * [RedirectionActions.overviewAction]
 */

class FlowCylalixRedirectionFragment :
    FlowCylalixRedirectionFragmentBase(LayoutIds.fragmentFlowCylalixRedirection, CylalixRedirectionViewModel::class) {

    /**
     * popUpTo the redirection destination with inclusive = true drops this screen as well, so
     * pressing back at the target step does not land here again.
     */
    private val navOptions = navOptions {
        popUpTo(ViewIds.redirectionDestination) {
            inclusive = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFlow()

        viewModel.redirect()
    }

    private fun observeFlow() {
        observeWithViewLifecycle(viewModel.redirectLiveData) { flow ->
            // each step of the flow is reached through its own action
            val navDirections = when (flow.step) {
                // Only these three steps are handled, and a flow at any other step, such as
                // BOARDS, throws IllegalStateException.
                Step.DRAW_TYPE -> RedirectionActions.drawTypeAction(flow)
                Step.SYNDICATE_SIZE -> RedirectionActions.syndicateSizeAction(flow)
                Step.OVERVIEW -> RedirectionActions.overviewAction(flow)
                else -> throw IllegalStateException("Navigation to $flow is not supported")
            }

            findNavController().navigateToDirections(navDirections, navOptions)
        }
    }
}
