/*
 * Waits for a Boolean result from the age-limit view model, then leaves this screen by navigating
 * with the id from its arguments. A true result goes to the age-limit action. A false result goes
 * to the detail action, or to the default action when the id is empty.
 */
package cz.garrimex.loterie.ralverex.redirection

import agelimit.AgeLimitArgs
import app.agelimit2.AgeLimitViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle

class RalverexDetailRedirectionFragment : RalverexDetailRedirectionFragmentBase() {

    val viewModel: AgeLimitViewModel by viewModels()
    private val args: AgeLimitArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeWithViewLifecycle(viewModel.resultLiveData) {
            navigateOnResult(it)
        }
    }

    private fun navigateOnResult(result: Boolean) {
        when {
            result -> navigateToDetail()
            else -> navigateToDetailOrDefault()
        }
    }

    private fun navigateToDetail() {
        val action = RalverexRedirectionActions.actionToAgeLimit(args.id)
        findNavController().navigateToDirections(action)
    }

    private fun navigateToDetailOrDefault() {
        // An empty id has no detail to open, so navigation falls back to the default action, which
        // carries no arguments.
        val action = if (args.id.isNotEmpty()) {
            RalverexRedirectionActions.actionToRalverexDetail(args.id)
        } else {
            RalverexRedirectionActions.actionToDefault()
        }
        findNavController().navigateToDirections(action)
    }
}
