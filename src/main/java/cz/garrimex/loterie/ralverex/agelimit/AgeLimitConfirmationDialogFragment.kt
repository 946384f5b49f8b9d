/*
 * Shows the age-limit confirmation as a dialog that cannot be cancelled and forwards its confirm
 * and reject clicks to AgeLimitViewModel. It reacts to the model's events: rejection dismisses the
 * dialog, and confirmation navigates to the ralverex detail destination with the id from the
 * navigation arguments.
 */
package cz.garrimex.loterie.ralverex.agelimit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.agelimit.AgeLimitConfirmationContent
import app.agelimit.AgeLimitConfirmationDialogFragmentArgs
import app.agelimit.AgeLimitViewModel
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle

class AgeLimitConfirmationDialogFragment : BaseAgeLimitConfirmationDialogFragment() {
    private val navArgs by navArgs<AgeLimitConfirmationDialogFragmentArgs>()

    val viewModel: AgeLimitViewModel by viewModels()

    @Composable
    override fun composeContent() {
        AgeLimitConfirmationContent(
            onConfirmClick = viewModel::confirm,
            onRejectClick = viewModel::reject
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off back-press and outside-tap dismissal, leaving the confirm and reject actions
        // as the way out.
        this.isCancelable = false

        // Observed against the view lifecycle, so handlers stop when the view is destroyed and
        // resume if it is recreated.
        observeWithViewLifecycle(viewModel.rejectEvent) { dismissFragment() }
        observeWithViewLifecycle(viewModel.confirmEvent) { navigateToDetail() }
    }

    private fun dismissFragment() {
        dismiss()
    }

    /**
     * Passes the id this dialog was opened with to the ralverex detail destination.
     */
    private fun navigateToDetail() {
        val directions =
            AgeLimitDirections.actionToRalverexDetail(id = navArgs.id)

        findNavController().navigateToDirections(directions)
    }
}
