/*
 * Shows a full-screen dialog that draws the panic-button view model's UI state through the
 * imported composable and passes its close, retry and secondary clicks back to that view model.
 * The view model replies through two streams watched with the view lifecycle: a dialog event pops
 * the navigation back stack, and each string from the snackbar stream is opened as a link by the
 * activity.
 */
package cz.garrimex.loterie.user.panicbutton.permanentlyexcluded

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import panic.ui.ComposeDialogFragment
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import browser.openLink
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import panic.ui.PanicButtonViewModel
import panic.ui.PermanentlyExcludedDialog as permanentlyExcludedState

class PermanentlyExcludedDialog : ComposeDialogFragment() {

    private val viewModel: PanicButtonViewModel by viewModels()

    @Composable
    override fun composeContent() {
        // Recomposes on each uiState emission, and collection pauses while the lifecycle is below
        // started.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(AppDimens.dialogCornerRadius()),
            color = AppTheme.colors.background()
        ) {
            permanentlyExcludedState(
                state = state,
                onCloseClick = viewModel::onCloseClicked,
                onRetryClick = viewModel::collectPanicState,
                onSecondaryClick = viewModel::showCurrentMessage
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
    }

    private fun observeViewModel() {
        // Subscribing here ties both streams to the view lifecycle, so they are set up once per
        // created view.
        observeWithViewLifecycle(viewModel.dialogEvents, ::navigateBack)
        observeWithViewLifecycle(viewModel.snackbarMessages, ::openLink)
    }

    /**
     * The Unit payload carries no data, so every dialog event closes the dialog.
     */
    private fun navigateBack(unit: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun openLink(link: String) {
        requireActivity().openLink(link)
    }
}
