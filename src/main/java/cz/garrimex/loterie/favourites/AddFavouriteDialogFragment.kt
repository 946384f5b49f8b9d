/*
 * Shows a Compose dialog for naming a new favourite, while AddFavouriteViewModel holds the input
 * and button logic. ComposeScreen redraws from the view model's inputText flow and passes cancel,
 * confirm and text changes back to it. onViewCreated starts watching two view model events. The
 * name event stores the entered text in the previous back stack entry's saved state under
 * KEY_ADD_FAVOURITE_NAME, and the close event navigates back.
 */
package cz.garrimex.loterie.favourites

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import addfavourite.AddFavouriteDialog
import addfavourite.AddFavouriteViewModel

import extensions.navigateBack
import extensions.observeEvent

class AddFavouriteDialogFragment : ComposeDialogFragment() {

    private val viewModel: AddFavouriteViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
        // the text is not gathered while the dialog is stopped.
        val inputText by viewModel.inputText.collectAsStateWithLifecycle()
        AddFavouriteDialog(inputText = inputText,
            onCancelButtonClicked = viewModel::onCancelButtonClicked,
            onConfirmButtonClicked = viewModel::onConfirmButtonClicked,
            onInputChange = viewModel::onInputChange,
            modifier = Modifier
                .fillMaxWidth()
        )
    }

    private fun observeViewModel() {
        // Hands the entered name back to the previous destination.
        observeEvent(viewModel.favouriteName) {
            // With no previous back stack entry, the safe calls drop the name without error.
            findNavController()
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("KEY_ADD_FAVOURITE_NAME", it)
        }
        observeEvent(viewModel.closeEvent) {
            findNavController().navigateBack()
        }
    }
}
