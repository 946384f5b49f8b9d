package app.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ui.theme.AppTheme

/**
 * Base class for androidx Fragments that host a Jetpack Compose view.
 *
 * Subclasses only need to override [composeContent].
 */
abstract class BaseComposeFragment : Fragment() {

    /**
     * Override this function to provide the composable UI for the fragment.
     */
    @Composable
    abstract fun composeContent()

    /**
     * A fresh ComposeView is built for each view creation, with subclass content inside AppTheme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // The strategy decides when the composition is disposed relative to the fragment's
        // lifecycle.
        setViewCompositionStrategy(
            strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AppTheme {
                composeContent()
            }
        }
    }
}
