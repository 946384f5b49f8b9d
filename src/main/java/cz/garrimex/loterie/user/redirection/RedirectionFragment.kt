/*
 * Routes onward as soon as it is created, based on the flow type it received as a navigation
 * argument: password change and biometry go to the PIN check carrying the same flow type, and
 * onboarding goes to the onboarding action.
 */
package cz.garrimex.loterie.user.redirection

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.user.model.enums.PinFlowType
import app.defaults.navigateToDirections
import app.ids.BindingIds
import redirection.RedirectionFragmentArgs
import redirection.RedirectionViewModel

class RedirectionFragment : RedirectionFragmentBase(BindingIds.fragment_redirection, RedirectionViewModel::class) {

    private val args by navArgs<RedirectionFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before any view exists, so the route is chosen once each time the
        // fragment is created.
        findNavController().navigateToDirections(
            when (args.flowType) {
                PinFlowType.CHANGE_PASSWORD, PinFlowType.BIOMETRY -> {
                    RedirectionDirections.actionToCheckPin(args.flowType)
                }

                PinFlowType.ONBOARDING -> {
                    RedirectionDirections.actionToOnboarding()
                }
            },
        )
    }
}
