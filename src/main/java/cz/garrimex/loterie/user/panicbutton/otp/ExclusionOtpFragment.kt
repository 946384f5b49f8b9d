/*
 * Runs the OTP screen. The Compose content draws the view model's UI state and passes text edits
 * and three user actions back to it. Observers bound to the view lifecycle turn the view model's
 * error, countdown and close events into a snackbar or a navigation. The view model comes from
 * viewModels(), so it is scoped to this fragment, and the observers and the composable share one
 * instance.
 */
package cz.garrimex.loterie.user.panicbutton.otp

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import app.defaults.hideFragmentKeyboard
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import res.R
import app.snackbar.makeSnackbarWithText
import app.compose.fragment.BaseComposeDialogFragment
import app.viewmodel.observeAndNavigateHome

internal class ExclusionOtpFragment : ExclusionOtpFragmentBase() {

    private val viewModel: OtpViewModel by viewModels()

    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.errorMessage, { showMessage(it) })
        observeWithViewLifecycle(viewModel.countdownEvent, { navigateToCountdown(it) })
        observeWithViewLifecycle(viewModel.closeEvent, { navigateToResult() })
    }

    private fun showMessage(message: String) {
        // An empty message falls back to the general error text
        val textRes = message.ifEmpty {
            getString(R.string.general_error)
        }
        makeSnackbarWithText(textRes).show()
    }

    /**
     * The CountdownUseCase carried by the event becomes the navigation argument, which
     * ExclusionOtpFragmentDirections packs into a Bundle.
     */
    private fun navigateToCountdown(usecase: CountdownUseCase) {
        val directions = ExclusionOtpFragmentDirections.actionToCountdown(usecase)
        findNavController().navigateToDirections(directions)
    }

    private fun navigateToResult() {
        val directions = ExclusionOtpFragmentDirections.actionToResult()
        findNavController().navigateToDirections(directions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        observeAndNavigateHome(viewModel)
    }

    @Composable
    override fun composeContent() {
        StateContainer(
            state = viewModel.uiState.collectAsStateWithLifecycle().value,
            onTextChanged = viewModel::onOtpChanged,
            onFirstAction = viewModel::start,
            onSecondAction = {
                hideFragmentKeyboard()
                viewModel.submitOtp()
            },
            onThirdAction = viewModel::observeErrors
        )
    }
}
