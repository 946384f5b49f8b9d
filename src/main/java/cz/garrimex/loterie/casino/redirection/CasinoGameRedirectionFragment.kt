/*
 * Sends the user on to a casino game once the age-limit view model answers: a true result leads to
 * the toCaldaVex destination and false leads to the detail screen. Both routes pack the navigation
 * argument's id and mode into a CasinoIdMode. Observation starts in onViewCreated and is tied to
 * the view lifecycle.
 */
package cz.garrimex.loterie.casino.redirection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.navigateToDirections
import app.agelimit2.AgeLimitViewModel
import app.defaults.observeWithViewLifecycle
import xm.CasinoGameAction
import xm.CasinoGameRedirectionArgs

class CasinoGameRedirectionFragment : BaseFragment() {

    /**
     * Supplies the id and mode that both routes pass on unchanged.
     */
    private val args: CasinoGameRedirectionArgs by navArgs()
    private val viewModel: AgeLimitViewModel by viewModels()

    private fun navigateToCaldaVex() {
        val action = RedirectionDirections.toCaldaVex(
            CasinoIdMode(args.id, args.mode)
        )
        findNavController().navigateToDirections(action)
    }

    private fun navigateToDetail() {
        val action = RedirectionDirections.toDetail(
            CasinoIdMode(args.id, args.mode)
        )
        findNavController().navigateToDirections(action)
    }

    /**
     * Maps each CasinoGameAction to its route, so AGE_WARNING leads to the toCaldaVex direction
     * and TO_DETAIL leads to the detail direction.
     */
    private fun handleAction(action: CasinoGameAction) {
        when (action) {
            CasinoGameAction.TO_DETAIL -> navigateToDetail()
            CasinoGameAction.AGE_WARNING -> navigateToCaldaVex()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation here is driven only by the view model's one answer (whether the age warning shows), handled in
        // handleAction.
        observeWithViewLifecycle(viewModel.resultLiveData) { showWarning ->
            handleAction(if (showWarning) CasinoGameAction.AGE_WARNING else CasinoGameAction.TO_DETAIL)
        }

    }

}
