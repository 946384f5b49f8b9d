/*
 * Shows the consents screen in Compose and turns one-off events from ConsentsViewModel into UI
 * actions. The screen renders consentsStateFlow, collected with lifecycle awareness, and gets the
 * view model itself to forward user actions. Two LiveData streams are observed once the view
 * exists. A string from consentBarLiveData is passed to openExternalLink, and a Purpose from
 * consentsLiveData becomes a snackbar with that purpose's text. Consents are reloaded on every
 * resume, and showConsentBar is called when the view is torn down.
 */
package cz.garrimex.loterie.settings.consents.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.consents.ConsentsScreen
import app.consents.ConsentsUiState
import cz.garrimex.bravovel.model.Purpose
import app.defaults.observeWithViewLifecycle
import app.security.settings.purposeText
import app.snackbar.makeSnackbarWithText
import app.toolbar.openExternalLink
import app.consent2.ConsentsViewModel

class ConsentsFragment : ConsentsFragmentBase() {
    /**
     * Scoped to the fragment rather than its view, so the same view model survives the view being
     * destroyed and recreated.
     */
    private val viewModel: ConsentsViewModel by viewModels()

    private fun showMessage(message: String) {
        val activity = requireActivity()
        activity.openExternalLink(message)
    }

    private fun showPurposeToast(purpose: Purpose) {
        makeSnackbarWithText(
            requireContext().purposeText(purpose),
            0
        ).show()
    }

    /**
     * Unwraps the collected Compose State to its current value, so ConsentsScreen reads the latest
     * state on each recomposition.
     */
    private fun androidx.compose.runtime.State<ConsentsUiState>.toUiState() = value

    /**
     * Called from onViewCreated, so each newly created view registers its own observers.
     */
    private fun observeEvents() {
        observeWithViewLifecycle(viewModel.consentBarLiveData) { event ->
            showMessage(event)
        }

        observeWithViewLifecycle(viewModel.consentsLiveData) { event ->
            showPurposeToast(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the superclass teardown, once per view destruction.
        viewModel.showConsentBar()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadConsents()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's onResume runs here once per view creation, while loadConsents runs
        // separately on every fragment resume.
        viewModel.onResume()
        observeEvents()
    }

    @Composable
    override fun composeContent() {
        ConsentsScreen(viewModel.consentsStateFlow.collectAsStateWithLifecycle().toUiState(), viewModel)
    }
}
