/*
 * Shows a CircularProgress centred in a full-width box padded on every side by
 * AppDimens.itemSpacing.
 */
package app.chat.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.components.CircularProgress
import app.ui.theme.AppDimens

@Composable
fun ChatProgress(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so any size or padding it adds sits outside this
    // padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppDimens.itemSpacing),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgress()
    }
}
