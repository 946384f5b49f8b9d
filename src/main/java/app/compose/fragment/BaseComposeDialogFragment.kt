/*
 * Hosts Compose content in a plain DialogFragment. onCreate sets a frameless style with the dialog
 * theme, and onCreateView returns a new ComposeView that renders composeContent inside AppTheme.
 */
package app.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.res2.ThemeIds
import app.ui.theme.AppTheme

/**
 * Base class for androidx DialogFragments that host a Jetpack Compose view.
 *
 * Subclasses only need to override [composeContent].
 */
abstract class BaseComposeDialogFragment : DialogFragment() {

    /**
     * The default is an empty body, so a subclass that does not override it gets a blank dialog.
     */
    @Composable
    open fun composeContent() {
        // Override in subclasses
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run in onCreate, before the dialog is built; set later, the style would not be
        // applied.
        setStyle(
            /* style = */ DialogFragment.STYLE_NO_FRAME,
            /* theme = */ ThemeIds.dialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This ties disposal to the fragment's view lifecycle, so a recreated view composes afresh
        // instead of keeping the old composition alive.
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
