/*
 * Renders the notification center screen from the view model's state and turns the view model's
 * one-shot events into navigation. Each resume re-runs the consent check, which drives the state.
 * The composable collects that state and draws one of five branches. Each branch wires a user
 * action back to a view model method. The resulting read, refresh and open events then lead to
 * message detail, the settings deep link or back navigation.
 */
package cz.garrimex.loterie.notificationcenter.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.navigation.getNotificationSettingsUrl
import app.notificationcenter.ui.ConsentAlert
import app.notificationcenter.ui.NotificationsEmpty
import com.exponea.sdk.models.MessageItem
import notificationcenter.ui.EmptyListState
import notificationcenter.ui.ErrorState
import notificationcenter.ui.IdleState
import notificationcenter.ui.LoadedState
import notificationcenter.ui.LoadingState
import notificationcenter.ui.NotificationCenterViewModel
import notificationcenter.ui.ShowNotificationList
import ui.components.ErrorMessage
import ui.components.Progress

class NotificationCenterFragment : Hilt_NotificationCenterFragment() {
    private val viewModel: NotificationCenterViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Running this on every resume, not only on creation, recomputes the state whenever the
        // screen returns to the foreground, including after coming back from the settings link.
        viewModel.checkConsent()
    }

    @Composable
    override fun composeContent() {
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the when below.
        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()

        observeWithViewLifecycle(viewModel.getReadEvents()) { message ->
            navigateToMessageDetail(message)
        }

        observeWithViewLifecycle(viewModel.getRefreshEvents()) { navigateToWebUrl() }

        observeWithViewLifecycle(viewModel.getOpenEvents()) { navigateBack() }

        // Copying into a local val lets the LoadedState branch smart-cast and read messages.
        when (val state = uiState) {
            is LoadedState -> ShowNotificationList(
                list = state.messages,
                modifier = Modifier,
                onClick = viewModel::markAsRead,
            )
            // Retry goes back through the same checkConsent entry point used by onResume.
            ErrorState -> ErrorMessage(error = Throwable("Messages not fetched"), onRetry = viewModel::checkConsent)
            // notifyOpen leads to an open event, which the observer above turns into navigateUp.
            EmptyListState -> NotificationsEmpty(viewModel::notifyOpen)
            LoadingState -> Progress()
            // notifyRefresh leads to a refresh event, which opens the notification settings deep
            // link.
            IdleState -> ConsentAlert(viewModel::notifyRefresh)
        }
    }

    private fun navigateToWebUrl() {
        // The destination is resolved by matching this URI against the graph's deep links, not by
        // a destination id.
        val request =
            NavDeepLinkRequest.Builder.fromUri(Uri.parse(getNotificationSettingsUrl())).build()
        findNavController().navigate(request)
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateToMessageDetail(message: MessageItem) {
        // Only the id travels to the detail screen, under the bundle key set in the directions
        // class.
        val direction =
            NotificationCenterFragmentDirections.actionToMessageDetail(messageId = message.id)
        findNavController().navigate(
            directions = direction,
        )
    }
}
