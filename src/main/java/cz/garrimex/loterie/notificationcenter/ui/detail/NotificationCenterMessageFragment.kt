/*
 * Shows one inbox message in Compose: the fragment gets its own InboxViewModel, collects the view
 * model's uiState with lifecycle awareness and renders it through MessageDetail.
 */
package cz.garrimex.loterie.notificationcenter.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import inbox.InboxViewModel
import inbox.MessageDetail
import inbox.NotificationCenterMessageState

@AndroidEntryPoint
class NotificationCenterMessageFragment : Hilt_NotificationCenterMessageFragment() {

    private val viewModel: InboxViewModel by viewModels()

    @Composable
    override fun composeContent() {
        val uiState: NotificationCenterMessageState by viewModel.uiState.collectAsStateWithLifecycle()

        // Each new state recomposes MessageDetail, and viewModel::showNext is passed as the
        // callback it uses to advance to the next message.
        MessageDetail(uiState, viewModel::showNext)
    }
}
