/*
 * A full-screen failure state in Compose. The thrown error is turned into the app's wording of it
 * and shown above a retry button that calls the caller's lambda.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.defaults.errorMessage
import cz.garrimex.loterie.R
import app.ui.theme.AppButton
import app.ui.theme.AppDimens

/**
 * A failed load: the error's message (as the app words it) and a retry button.
 */
@Composable
fun ErrorMessage(error: Throwable, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // The errorMessage extension needs a Context, so the composition's current one is read here.
    val context = LocalContext.current
    // The text and button are centred horizontally and, as a group, vertically, with medium
    // spacing between them.
    Column(
        modifier = modifier.fillMaxSize().padding(AppDimens.spacingXLarge),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = error.errorMessage(context), textAlign = TextAlign.Center)
        AppButton(onClick = onRetry, text = stringResource(R.string.retry))
    }
}
