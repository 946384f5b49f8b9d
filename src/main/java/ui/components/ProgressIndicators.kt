/*
 * Provides a themed circular spinner and two wrappers that center it. Progress takes the available
 * width with medium padding for inline loading, while SemiTransparentProgress fills all available
 * space behind a semi-transparent background color. The caller's modifier is applied first, and
 * each wrapper's size, padding and background are appended after it.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.res2.StringIds
import app.ui.theme.AppDimens

@Composable
fun Progress(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppDimens.medium),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgress()
    }
}

@Composable
fun CircularProgress(modifier: Modifier = Modifier) {
    // The color comes from the current MaterialTheme primary, so it follows whatever theme wraps
    // the call.
    CircularProgressIndicator(
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Composable
fun SemiTransparentProgress(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(StringIds.semiTransparentBackground)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgress()
    }
}
