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
import panicbutton2.PanicButtonViewModel
import app.user.panicbutton.showState
import app.res2.StyleIds
import app.snackbar.SnackbarUtils
import app.viewmodel.WinCheckNavigation

class PermanentExclusionFragment : PanicBaseFragment() {

    private val viewModel: PanicButtonViewModel by viewModels()

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound in onViewCreated so the observers follow the view's lifecycle, not the fragment's.
        bindViewModelObservers()
        WinCheckNavigation.observeAndNavigateHome(this, viewModel)
    }

    @Composable
    override fun ComposeScreen() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Maps the screen's buttons by position: the first starts permanent exclusion, the second
        // goes back, the third refetches the screen config.
        showState(
            state = state,
            onFirstAction = viewModel::onPermanentExclusionClicked,
            onConsentChanged = viewModel::onAcceptTermsEndConditionsClicked,
            onSecondAction = viewModel::onNavigateBackClicked,
            onThirdAction = viewModel::fetchScreenConfig
        )
    }

    /**
     * Each stream drives exactly one reaction. Only primaryLiveData's value is used; the other
     * payloads are ignored.
     */
    private fun bindViewModelObservers() {
        observeWithViewLifecycle(viewModel.primaryLiveData) { otpPayload ->
            navigateToOtp(otpPayload)
        }

        observeWithViewLifecycle(viewModel.events) {
            // Any event from this stream is treated as success and leaves the screen.
            navigateBackAfterSuccess()
        }

        observeWithViewLifecycle(viewModel.tertiaryLiveData) {
            showErrorMessage()
        }

        observeWithViewLifecycle(viewModel.secondaryLiveData) {
            navigateToPanicHome()
        }
    }

    private fun navigateToOtp(otpPayload: OtpPayload) {
        navigateToDirections(
            findNavController(),
            PermanentExclusionDirections.toActionToOtp(otpPayload)
        )
    }

    private fun navigateBackAfterSuccess() {
        popBackStackSafely(findNavController())
    }

    private fun showErrorMessage() {
        // The same fixed message is shown for every failure, whatever the emitted value.
        val errorMessage = getString(StyleIds.errorMessage)
        SnackbarUtils.makeSnackbarWithText(
            this,
            errorMessage
        ).show()
    }

    private fun navigateToPanicHome() {
        navigateToDirections(
            findNavController(), PermanentExclusionDirections.toHomeAction()
        )
    }
}
