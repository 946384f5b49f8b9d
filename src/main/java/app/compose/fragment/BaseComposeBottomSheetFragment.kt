/*
 * Hosts Compose content in a bottom sheet dialog. onCreate sets a frameless style with
 * ThemeIds.dialogTheme. onCreateView builds the view through createComposeView and renders
 * composeContent inside AppTheme.
 */
package app.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.res2.ThemeIds
import app.ui.theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import composehost.createComposeView

/**
 * Base class for BottomSheetDialogFragments that host a Jetpack Compose view.
 *
 * Subclasses only need to override [composeContent].
 */
abstract class BaseComposeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The default body is empty rather than abstract, so a subclass that never overrides it shows
     * an empty sheet.
     */
    @Composable
    open fun composeContent() {
        // Override in subclasses
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = createComposeView(this) {
        AppTheme {
            composeContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, and onCreate runs before that.
        setStyle(
            /* style = */ DialogFragment.STYLE_NO_FRAME,
            /* theme = */ ThemeIds.dialogTheme
        )
    }
}
