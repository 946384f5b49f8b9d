package cz.garrimex.loterie.user.panicbutton.logincountdown

import L.c
import T.a
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.h
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.compose.fragment.BaseComposeDialogFragment
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import links.openLink
import app.user.panicbutton.LoginCountdownViewModel
import app.user.panicbutton.showState
import theme.dialogCornerRadius

class LoginCountdownDialog : BaseComposeDialogFragment() {

    /**
     * Scoped to this dialog, so state survives configuration changes.
     */
    private val viewModel by viewModels<LoginCountdownViewModel>()

    @Composable
    override fun composeContent() {
        // Collection pauses while the dialog is below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        a(
            Modifier.h(),
            c(dialogCornerRadius),
            MaterialTheme.colors.n(),
        ) {
            state.showState(
                onCloseClick = viewModel::onCloseClicked,
                onMoreInfoClick = viewModel::onMoreInfoClicked,
                onRetry = viewModel::fetchScreenConfig
            )
        }
    }

    private fun observeEvents() {
        // A retry event dismisses this dialog instead of redrawing it.
        observeWithViewLifecycle(viewModel.retryEvent) { findNavController().popBackStackSafely() }

        observeWithViewLifecycle(viewModel.messageEvent) { link -> requireActivity().openLink(link) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after the view exists because the observers follow the view lifecycle and are
        // set up again for each recreated view.
        observeEvents()
    }

}
