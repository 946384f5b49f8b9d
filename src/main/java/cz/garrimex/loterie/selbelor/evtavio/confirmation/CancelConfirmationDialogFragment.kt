/*
 * Shows a cancel confirmation dialog and returns its answer to the screen below. Whenever
 * ProgressViewModel emits its progress value, that value is stored in the previous back-stack
 * entry's saved state and the dialog is popped.
 */
package cz.garrimex.loterie.selbelor.evtavio.confirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseDialogFragment
import app.binding.DialogBetCancelConfirmationBinding
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.navigation3.LayoutIds
import dagger.hilt.android.AndroidEntryPoint
import loading.ProgressViewModel

@AndroidEntryPoint
class CancelConfirmationDialogFragment : BaseDialogFragment<DialogBetCancelConfirmationBinding, ProgressViewModel>(
    LayoutIds.dialog_bet_cancel_confirmation,
    ProgressViewModel::class,
) {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeWithViewLifecycle(viewModel.getProgress()) {
            // If no entry lies below, the value is lost but the pop still happens, so the dialog
            // never stays open after an emission.
            findNavController().previousBackStackEntry?.let { backstackEntry ->
                backstackEntry.savedStateHandle[KEY_CONFIRMATION_RESULT] = it
            }
            findNavController().popBackStackSafely()
        }
    }

    companion object {
        /**
         * Read as a Boolean by MyBrileRoFragment and passed to confirmCancel.
         */
        const val KEY_CONFIRMATION_RESULT = "KEY_CONFIRMATION_RESULT"
    }
}
