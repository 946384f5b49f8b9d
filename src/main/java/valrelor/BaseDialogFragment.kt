package valrelor

import androidx.compose.runtime.Composable
import panic.ui.ComposeDialogFragment

/** A Compose dialog whose screen is [ComposeScreen], in the app's theme and fragment component (ValreLorDialog). */
abstract class BaseDialogFragment : ComposeDialogFragment() {

    @Composable
    abstract fun ComposeScreen()

    @Composable
    override fun composeContent() = ComposeScreen()
}
