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
import defaults.observeWithViewLifecycle
import defaults.popBackStackSafely
import theme.AppTheme
import tutorial.TutorialScreen
import tutorial.TutorialViewModel

class TutorialFragment : TutorialFragmentBase() {

    private val viewModel: TutorialViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each close event from the view model pops this screen off the navigation back stack, and
        // the pop is tied to the view lifecycle.
        observeWithViewLifecycle(viewModel.closeEvent) {
            findNavController().popBackStackSafely()
        }
    }

    @Composable
    override fun ComposeScreen() {
        // State is collected only while the lifecycle is at least started, so updates pause in the
        // background.
        val state by viewModel.state.collectAsStateWithLifecycle()
        TutorialScreen(
            state,
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background),
            viewModel::onCloseClicked
        )
    }
}
