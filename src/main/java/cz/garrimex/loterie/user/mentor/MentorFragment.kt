/*
 * Shows the mentor Compose screen inside a fragment backed by MentorViewModel. The screen renders
 * the view model's UI state, a start-training click calls fetchMentor, and each back-navigation
 * event calls navigateBack on the nav controller.
 */
package cz.garrimex.loterie.user.mentor

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle as observeEvent
import extensions.goBack as navigateBack
import mentor.MentorScreen
import mentor.MentorViewModel

class MentorFragment : BaseMentorFragment() {
    private val viewModel: MentorViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeEvent(viewModel.navigateBackEvent) {
            findNavController().navigateBack()
        }
    }

    @Composable
    override fun ComposeScreen() {
        // Recomposes on each new state and stops collecting while the lifecycle is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        MentorScreen(
            state = state,
            onClickStartTraining = viewModel::fetchMentor,
            modifier = Modifier.fillMaxSize()
        )
    }
}
