/*
 * Sets a ComposeView's content wrapped in AppTheme and returns the same view, so the call can be
 * chained.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.theme.AppTheme

fun ComposeView.setComposeContent(content: @Composable () -> Unit): ComposeView {
    setContent {
        AppTheme {
            content()
        }
    }
    return this
}
