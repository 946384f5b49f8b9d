package cz.garrimex.loterie.user.panicbutton.redirection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.components.Progress
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import dagger.hilt.android.AndroidEntryPoint
import app.panic.ExclusionViewModel
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely

/**
 * Shows only a progress indicator; the exclusion state from the view model decides where the user
 * is sent next.
 */
@AndroidEntryPoint
class PanicButtonRedirectionDialog : BaseDialogFragment() {

    private val viewModel: ExclusionViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        Progress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel()
    }

    private fun bindViewModel() {
        observeWithViewLifecycle(viewModel.notExcludedState) {
            navigateToDirections(findNavController(), PanicButtonRedirectionActions.toHome())
        }
        observeWithViewLifecycle(viewModel.temporarilyExcludedState) {
            navigateToDirections(findNavController(), PanicButtonRedirectionActions.toCountdown(CountdownUseCase.INTRO))
        }
        observeWithViewLifecycle(viewModel.permanentlyExcludedState) {
            navigateToDirections(findNavController(), PanicButtonRedirectionActions.toSettings())
        }
        // With the feature disabled there is no destination to go to, so the dialog just leaves
        // the back stack.
        observeWithViewLifecycle(viewModel.featureDisabledState) {
            findNavController().popBackStackSafely()
        }
    }
}
