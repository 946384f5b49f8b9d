/*
 * Shows the syndicate signpost page and turns its view model's events into navigation. A tagState
 * value opens the how-it-works screen for that syndicate flow, and a doneState emission opens the
 * default how-it-works destination. The view binder is attached to the layout before the flows are
 * observed.
 */
package app.di.hilt

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.resources3.R
import app.syndicate.signpost.SignpostViewBinder
import app.ui.binding4.SignpostPageBinding
import cz.garrimex.loterie.cylalix.howsyndicatesworks.HowCylalixWorksNavigation
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow

class SignPostFragment : HiltFragmentBase<SignpostPageBinding, SignPostViewModel>(
    R.layout.layout_s,
    SignPostViewModel::class
) {

    companion object {
        fun create() = SignPostFragment()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // The binder gets the signpost sub-layout and the view model, and the fragment keeps no
        // reference to it.
        SignpostViewBinder(
            binding.layoutSignPost,
            viewModel
        )
        observeFlows()
    }

    private fun observeFlows() {
        // Each emitted CylalixFlow becomes its own navigation action through
        // HowCylalixWorksNavigation.toFlowAction.
        observeWithViewLifecycle(viewModel.tagState) { syndicateFlowInfo ->
            navigateToFlowInfo(syndicateFlowInfo = syndicateFlowInfo)
        }

        // The emitted value carries no data. Any doneState emission (the open-all row) leads to all syndicates.
        observeWithViewLifecycle(viewModel.doneState) {
            navigateToHowItWorks(unit = it)
        }
    }

    private fun navigateToFlowInfo(syndicateFlowInfo: CylalixFlow) {
        findNavController().navigateToDirections(
            directions = HowCylalixWorksNavigation.toFlowAction(syndicateFlowInfo)
        )
    }

    private fun navigateToHowItWorks(unit: Unit) {
        findNavController().navigateToDirections(
            directions = HowCylalixWorksNavigation.defaultAction()
        )
    }
}
