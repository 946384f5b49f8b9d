/*
 * Lets the user name a favourite bet in a dialog and hands that name back to the screen that
 * opened it. After the base class sets up the view, two observers run for the view's lifetime.
 * Each sanitized name from the view model is written into the previous back-stack entry's saved
 * state, and the completion event closes the dialog.
 */
package cz.garrimex.loterie.selbelor.evtavio.addfavourite

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseDialogFragment
import app.binding.DialogBetAddFavouriteBinding
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.favourites2.AddFavouriteDialogViewModel
import app.navigation3.LayoutIds
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddFavouriteDialogFragment :
    BaseDialogFragment<DialogBetAddFavouriteBinding, AddFavouriteDialogViewModel>(
        LayoutIds.dialog_bet_add_favourite,
        AddFavouriteDialogViewModel::class,
    ) {
    /**
     * Hands the entered name back to the screen below through its SavedStateHandle.
     * MyBrileRoFragment reads it under KEY_ADD_FAVOURITE_NAME.
     */
    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.sanitizedName) { name ->
            val backstackEntry = findNavController().previousBackStackEntry ?: return@observeWithViewLifecycle
            backstackEntry.savedStateHandle[KEY_ADD_FAVOURITE_NAME] = name
        }

        // Closing depends only on this event, not on whether a name was delivered.
        observeWithViewLifecycle(viewModel.completedEvent) {
            findNavController().popBackStackSafely()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    companion object {
        /**
         * Must match on both sides. MyBrileRoFragment observes a String under this key.
         */
        const val KEY_ADD_FAVOURITE_NAME = "KEY_ADD_FAVOURITE_NAME"
    }
}
