/*
 * Asks the user to confirm a delete and passes the answer back to the screen below. Each value the
 * view model's flag emits is written into the previous back stack entry's saved state, and then
 * the dialog closes.
 */
package cz.garrimex.loterie.selbelor.myfavourite.confirmation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.base.BaseDialogFragment
import app.binding.DialogDeleteConfirmationBinding
import app.confirmation.FlagViewModel
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.navigation3.LayoutIds

@AndroidEntryPoint
class DeleteConfirmationDialogFragment :
    BaseDialogFragment<DialogDeleteConfirmationBinding, FlagViewModel>(LayoutIds.dialog_delete_confirmation, FlagViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        run {
            observeWithViewLifecycle(viewModel.flag) { result ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    key = "KEY_CONFIRMATION_DELETE_RESULT",
                    value = result,
                )
                // The dialog pops only after the result is written, so the previous entry already
                // holds the result when it shows again. If there is no previous entry, the write
                // is skipped but the dialog still closes.
                findNavController().popBackStackSafely()
            }
        }
    }

    companion object
}
