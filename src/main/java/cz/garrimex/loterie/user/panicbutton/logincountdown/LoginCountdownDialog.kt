/*
 * Shows a login countdown dialog whose content is drawn from the view model's state and whose
 * buttons call view model methods. The view model answers with one-shot events, which the fragment
 * turns into closing the dialog or opening a link. Those events are observed once the view exists.
 */
package cz.garrimex.loterie.user.panicbutton.logincountdown

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.user.panicbutton.LoginCountdownViewModel
import app.user.panicbutton.showState
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme

class LoginCountdownDialog : ComposeDialogFragment() {

    /**
     * Scoped to this fragment, so composeContent and observeEvents share one instance.
     */
    private val viewModel by viewModels<LoginCountdownViewModel>()

    @Composable
    override fun composeContent() {
        // Recomposes on each new state and stops collecting while the lifecycle is below started.
        val state by viewModel.state.collectAsStateWithLifecycle()
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(AppDimens.dialogCornerRadius()),
            color = AppTheme.colors.background()
        ) {
            // The close icon and the ok button leave, the info button opens the info link, the error retries.
            showState(
                state = state,
                onLoginClick = viewModel::retry,
                onRetryClick = viewModel::publishMessage,
                onDismissCallback = viewModel::observeCountdown
            )
        }
    }

    private fun observeEvents() {
        // A retry event pops this dialog off the navigation back stack.
        observeWithViewLifecycle(viewModel.retryEvent) { findNavController().popBackStackSafely() }

        observeWithViewLifecycle(viewModel.messageEvent) { link -> requireActivity().openLink(link) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than in composeContent, so observers bind once per view instead
        // of on every recomposition.
        observeEvents()
    }

}
