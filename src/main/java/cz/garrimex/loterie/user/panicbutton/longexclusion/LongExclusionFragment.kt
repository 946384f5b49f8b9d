/*
 * Hosts the long-exclusion screen as a Compose dialog fragment backed by a Hilt-provided
 * PanicButtonViewModel. The view model's uiState drives stateContainer, whose callbacks go
 * straight back into view-model methods. Its other streams are observed for the fragment's view
 * lifetime and turned into navigation or a snackbar. They are bound in onViewCreated, so they only
 * react while a view exists.
 */
package cz.garrimex.loterie.user.panicbutton.longexclusion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.compose.fragment.BaseComposeDialogFragment
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.res2.StyleIds
import app.snackbar.makeSnackbarWithText
import app.viewmodel.observeAndNavigateHome
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import dagger.hilt.android.AndroidEntryPoint
import exclusion.PanicButtonViewModel
import exclusion.stateContainer

@AndroidEntryPoint
class LongExclusionFragment : LongExclusionFragmentBase() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is shared
     * by the observers and the composable content.
     */
    private val viewModel: PanicButtonViewModel by viewModels()

    private fun bindObservers() {
        // Each stream has one reaction: a payload goes to its matching destination, a finish event
        // goes to confirmation, a loading value shows a snackbar and an error opens the countdown
        // with CountdownUseCase.LONGER.
        observeWithViewLifecycle(viewModel.otpRequestState, ::navigateToOtp)
        observeWithViewLifecycle(viewModel.navigateEvents, ::navigateToLongExclusion)
        observeWithViewLifecycle(viewModel.finishEvents) { navigateToConfirmation() }
        observeWithViewLifecycle(viewModel.otpRequestLoading) { showMessage() }
        observeWithViewLifecycle(viewModel.otpRequestError) { navigateToCountdown() }
    }

    private fun navigateToOtp(payload: OtpPayload) {
        val directions = LongExclusionFragmentDirections.toOtp(payload)
        findNavController().navigateToDirections(directions)
    }

    private fun navigateToLongExclusion(payload: LongExclusionPayload) {
        val directions = LongExclusionFragmentDirections.toLongExclusion(payload)
        findNavController().navigateToDirections(directions)
    }

    private fun navigateToConfirmation() {
        val directions = LongExclusionFragmentDirections.toConfirmation()
        findNavController().navigateToDirections(directions)
    }

    private fun showMessage() {
        val mMessage = getString(StyleIds.snackbarMessage)
        makeSnackbarWithText(mMessage).show()
    }

    private fun navigateToCountdown() {
        val directions = LongExclusionFragmentDirections.toCountdown(CountdownUseCase.LONGER)
        findNavController().navigateToDirections(directions)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        bindObservers()
        // Hands the view model to the shared home-navigation observer, alongside the bindings
        // above.
        observeAndNavigateHome(viewModel)
    }

    @Composable
    override fun composeContent() {
        // Collected with lifecycle awareness, so by default collection pauses while the fragment
        // is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        stateContainer(
            state = state,
            onBack = viewModel::onConfirmClicked,
            onOther = viewModel::onCloseClicked,
            onRetry = viewModel::observeExclusionState,
            onChoose = viewModel::onExclusionPeriodSelected
        )
    }
}
