/*
 * Provides a stored row item lambda that takes an Int and an item and ignores both.
 */
package ralverex.list.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.home.RalverexItem

internal object RalverexRowEmptyContent {
    // Draws nothing
    val content: @Composable RowScope.(Int, RalverexItem) -> Unit = { _, _ -> }
}
