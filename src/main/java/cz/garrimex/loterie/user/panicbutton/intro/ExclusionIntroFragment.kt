/*
 * Shows the exclusion intro Compose screen and turns events from PanicButtonViewModel into
 * navigation or an error snackbar. The screen's button and checkbox callbacks call the view model
 * directly. In onViewCreated the fragment subscribes to three LiveData streams. One carries an
 * OtpPayload and opens the OTP destination, one shows the unconfirmed-checkbox message, and one
 * opens the countdown destination. observeAndNavigateHome is also attached to the same view model.
 */
package cz.garrimex.loterie.user.panicbutton.intro

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import common.R
import verification.ComposeFragment
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import panicbutton.intro.ExclusionIntro
import panicbutton.intro.PanicButtonViewModel
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.viewmodel.observeAndNavigateHome
import app.snackbar.makeSnackbarWithText

class ExclusionIntroFragment : ComposeFragment() {

    private val viewModel: PanicButtonViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvents()
        observeAndNavigateHome(viewModel)
    }

    private fun observeEvents() {
        observeWithViewLifecycle(viewModel.moleLiveData, ::navigateToOtp)
        observeWithViewLifecycle(viewModel.checkBoxLiveData, ::showErrorSnackbar)
        observeWithViewLifecycle(viewModel.blackHoleLiveData, ::navigateToCountdown)
    }

    private fun navigateToOtp(otpPayload: OtpPayload) {
        val navDirections = ExclusionIntroFragmentDirections.toOtpAction(otpPayload)
        findNavController().navigateToDirections(navDirections)
    }

    private fun showErrorSnackbar(unit: Unit) {
        val errorMessage = getString(R.string.exclusion_intro_you_must_confirm_checkbox)
        makeSnackbarWithText(errorMessage).show()
    }

    private fun navigateToCountdown(unit: Unit) {
        // Always passes CountdownUseCase.DEFAULT, because this event carries only Unit and gives
        // no use case of its own.
        val navDirections = ExclusionIntroFragmentDirections.toCountdownAction(CountdownUseCase.DEFAULT)
        findNavController().navigateToDirections(navDirections)
    }

    @Composable
    override fun ComposeScreen() {
        // The state flow is collected only while the lifecycle is at least STARTED, and each new
        // value recomposes ExclusionIntro.
        val state by viewModel.state.collectAsStateWithLifecycle()
        ExclusionIntro(
            state,
            onPrimaryAction = viewModel::onBlockGameClicked,
            onSecondaryAction = viewModel::observeIntro,
            onCheckBoxChanged = viewModel::setCheckBoxChecked,
        )
    }
}
