/*
 * Shows a progress indicator while ExclusionViewModel decides where the panic button should lead,
 * then leaves this dialog according to the state it reports. Not excluded goes home, temporarily
 * excluded opens the countdown with the INTRO use case, permanently excluded opens settings, and a
 * disabled feature just pops back.
 */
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

@AndroidEntryPoint
class PanicButtonRedirectionDialog : PanicButtonRedirectionDialogBase() {

    private val viewModel: ExclusionViewModel by viewModels()

    @Composable
    override fun composeContent() {
        Progress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel()
    }

    /**
     * The emitted values are ignored; only which state emitted selects the route.
     */
    private fun bindViewModel() {
        observeWithViewLifecycle(viewModel.notExcludedState) {
            findNavController().navigateToDirections(PanicButtonRedirectionActions.toHome())
        }
        observeWithViewLifecycle(viewModel.temporarilyExcludedState) {
            findNavController().navigateToDirections(PanicButtonRedirectionActions.toCountdown(CountdownUseCase.INTRO))
        }
        observeWithViewLifecycle(viewModel.permanentlyExcludedState) {
            findNavController().navigateToDirections(PanicButtonRedirectionActions.toSettings())
        }
        observeWithViewLifecycle(viewModel.featureDisabledState) {
            findNavController().popBackStackSafely()
        }
    }
}
