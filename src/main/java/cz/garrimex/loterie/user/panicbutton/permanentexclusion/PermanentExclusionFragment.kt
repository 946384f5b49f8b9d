/*
 * Hosts the permanent exclusion screen in Compose, passing user actions to a PanicButtonViewModel
 * and reacting to its one-off events. The composable redraws from the view model's state flow.
 * onViewCreated subscribes to four events, which navigate to OTP, pop back, show a snackbar or go
 * home, and it adds the shared home-navigation observer. The observers are tied to the view
 * lifecycle, so they are bound only once a view exists.
 */
package cz.garrimex.loterie.user.panicbutton.permanentexclusion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import verification.ComposeFragment
import panicbutton2.PanicButtonViewModel
import app.user.panicbutton.showState
import app.res2.StyleIds
import app.snackbar.makeSnackbarWithText
import app.viewmodel.observeAndNavigateHome

class PermanentExclusionFragment : ComposeFragment() {

    /**
     * Scoped to this fragment, so its state lives as long as the fragment rather than the
     * activity.
     */
    private val viewModel: PanicButtonViewModel by viewModels()

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModelObservers()
        observeAndNavigateHome(viewModel)
    }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below started, so state changes made then are
        // drawn only after it resumes.
        val state by viewModel.viewStateAsFlow.collectAsStateWithLifecycle()
        showState(
            state = state,
            onFirstAction = viewModel::onPermanentBlock,
            onConsentChanged = viewModel::setChecked,
            onSecondAction = viewModel::onPanicConfirmed,
            onThirdAction = viewModel::collectPanicState
        )
    }

    private fun bindViewModelObservers() {
        // The primary event delivers the OtpPayload that is passed on to the OTP destination.
        observeWithViewLifecycle(viewModel.getPrimaryEvent()) { otpPayload ->
            navigateToOtp(otpPayload)
        }

        observeWithViewLifecycle(viewModel.abandonEvent) {
            navigateBackAfterSuccess()
        }

        observeWithViewLifecycle(viewModel.getTertiaryEvent()) {
            showErrorMessage()
        }

        observeWithViewLifecycle(viewModel.getSecondaryEvent()) {
            navigateToPanicHome()
        }
    }

    private fun navigateToOtp(otpPayload: OtpPayload) {
        findNavController().navigateToDirections(PermanentExclusionDirections.toActionToOtp(otpPayload))
    }

    private fun navigateBackAfterSuccess() {
        findNavController().popBackStackSafely()
    }

    private fun showErrorMessage() {
        val errorMessage = getString(StyleIds.errorMessage)
        makeSnackbarWithText(errorMessage).show()
    }

    private fun navigateToPanicHome() {
        findNavController().navigateToDirections(PermanentExclusionDirections.toHomeAction())
    }
}
