/*
 * Runs a confirm-or-dismiss dialog for deleting a loyalty card, driven by two view model event
 * streams that are observed once the view exists. On confirm, it writes true under
 * KEY_CONFIRM_DELETE into the saved state of the previous back-stack entry and then pops itself.
 * On dismiss, it only pops, so the earlier screen finds no flag.
 */
package cz.garrimex.loterie.loyalty.card.delete

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import app.base.BaseDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogDeleteLoyaltyCardBinding

import app.defaults.observeNonNull as observe
import app.defaults.popBackStackSafely as navigateBack

import loyalty.R

@AndroidEntryPoint
class DeleteLoyaltyCardDialogFragment : BaseDialogFragment<DialogDeleteLoyaltyCardBinding, DeleteLoyaltyCardViewModel>(
    bindingId = R.layout.dialog_delete_loyalty_card,
    viewModelClass = DeleteLoyaltyCardViewModel::class)
{
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        observe(viewModel.confirmDeleteEvents()) {
            // Hands the confirmation back to the previous screen before leaving
            findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_CONFIRM_DELETE, true)
            // If there is no previous entry, the safe-call chain skips the write, and the dialog
            // still closes without passing anything back.
            findNavController().navigateBack()
        }
        // Dismiss writes nothing, so the key stays unset for the previous screen.
        observe(viewModel.dismissEvents()) {
            findNavController().navigateBack()
        }
    }

    companion object {
        const val KEY_CONFIRM_DELETE = "KEY_CONFIRM_DELETE"
    }
}
