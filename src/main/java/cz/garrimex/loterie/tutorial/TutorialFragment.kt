/*
 * Shows the tutorial screen in Compose and closes it when the view model signals. The composable
 * reads view model state through lifecycle-aware collection and passes close clicks back to the
 * view model, which answers through its events stream; the fragment pops the back stack for each
 * event it observes.
 */
package cz.garrimex.loterie.tutorial

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.ui.theme.AppColors
import tutorial.TutorialContent
import tutorial.TutorialViewModel

class TutorialFragment : TutorialFragmentBase() {

    private val viewModel: TutorialViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event's value is ignored, so every event received closes the screen.
        observeWithViewLifecycle(viewModel.events) {
            findNavController().popBackStackSafely()
        }
    }

    @Composable
    override fun composeContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // state is not gathered in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        TutorialContent(
            state,
            Modifier
                .fillMaxSize()
                .background(AppColors.background()),
            viewModel::onCloseClicked
        )
    }
}
