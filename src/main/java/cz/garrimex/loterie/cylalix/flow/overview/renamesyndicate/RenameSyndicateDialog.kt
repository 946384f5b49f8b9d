/*
 * Shows the rename dialog as a fully expanded bottom sheet and ties view model events to screen
 * reactions. A saveResult emission pops the back stack, and a suggestedName emission shows a
 * snackbar whose retry reloads the suggested name. An errorState emission shows the rename error
 * snackbar, and a validationError emission navigates with the back action. The observers are
 * registered in onViewCreated, after the base class has set up the view.
 */
package cz.garrimex.loterie.cylalix.flow.overview.renamesyndicate

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.rename.RenameSyndicateViewModel
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.snackbar.makeSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import solbevio.api.BadWordException

class RenameSyndicateDialog : RenameSyndicateDialogBase(LayoutIds.dialogRenameSyndicate, RenameSyndicateViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        observeEvents()
    }

    private fun observeEvents() {
        observeWithViewLifecycle(viewModel.saveResult, ::navigateUp)
        observeWithViewLifecycle(viewModel.suggestedName, ::showLoadError)
        observeWithViewLifecycle(viewModel.errorState, ::showSaveError)
        observeWithViewLifecycle(viewModel.validationError, ::navigateToSuccess)
    }

    /**
     * The Unit payload carries nothing, so the emission alone triggers the pop.
     */
    private fun navigateUp(map: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun showLoadError(throwable: Throwable) {
        makeSnackbar(StringIds.suggestedNameError)
            .setAction(StringIds.retry, ::retry)
            .show()
    }

    private fun retry(view: View) {
        viewModel.loadSuggestedName()
    }

    private fun showSaveError(throwable: Throwable) {
        makeSnackbar(StringIds.renameSyndicateError).show()
    }

    private fun navigateToSuccess(throwable: Throwable) {
        findNavController().navigateToDirections(
            RenameSyndicateActions.actionBack()
        )
    }
}
