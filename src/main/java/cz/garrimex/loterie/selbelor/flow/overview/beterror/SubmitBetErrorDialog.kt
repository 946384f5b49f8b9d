/*
 * Shows a dialog whose subtitle explains why a bet submission failed, and closes it on request
 * from BetErrorViewModel. One observer maps each error type from errorLiveData to its message, and
 * a second pops the dialog when closeEvent fires.
 */
package cz.garrimex.loterie.selbelor.flow.overview.beterror

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.ButtonTextsBinding
import app.commonres.CommonStringIds
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.navigation3.LayoutIds
import app.navigation3.StringIds
import betting2.BetErrorViewModel
import cz.garrimex.loterie.bettingapi.betting.BetErrorType

class SubmitBetErrorDialog: HiltSubmitBetErrorDialog<ButtonTextsBinding, BetErrorViewModel>(LayoutIds.dialog_submit_bet_error, BetErrorViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the base setup, so the observers are attached once the view and binding
        // exist.
        observeState()
    }

    private fun observeState() = with(viewModel) {
        this@SubmitBetErrorDialog.observeNonNull(errorLiveData) { error ->
            val errorTextId = when (error) {
                BetErrorType.LIMIT_EXCEEDED -> StringIds.submit_bet_error_pool_limit
                BetErrorType.PRIZE_TOO_HIGH -> CommonStringIds.submit_bet_error_prize_too_high
            }
            binding.subtitleText.text = getString(errorTextId)
        }

        // Unlike the error text, closing goes through the navigation back stack rather than a
        // direct dismiss.
        this@SubmitBetErrorDialog.observeWithViewLifecycle(closeEvent) {
            findNavController().popBackStackSafely()
        }
    }
}
