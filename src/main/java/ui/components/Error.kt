/*
 * Shows a centred error view for a throwable: an icon, a headline, a description and, when
 * allowed, a retry button. Each piece comes from a separate mapping on the presentation, so one
 * throwable can choose its own picture, wording and whether a retry is offered.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.res.R
import app.state.ErrorPresentation
import app.ui.theme.AppDimens
import app.ui.theme.AppTextButton

/**
 * When no presentation is passed, a new one is built from the current context each time this
 * composes. The default onRetry does nothing, so callers must pass a handler for retry to have any
 * effect.
 */
@Composable
fun Error(
    throwable: Throwable,
    modifier: Modifier = Modifier,
    presentation: ErrorPresentation = ErrorPresentation(LocalContext.current),
    onRetry: () -> Unit = { },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The mapping turns the throwable into a drawable resource id. The null content
        // description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(presentation.iconMapping.mapCode(throwable)),
            contentDescription = null,
            modifier = Modifier.padding(AppDimens.contentSpacing)
        )
        Text(
            text = presentation.headlineMapping.toMessage(throwable),
            modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = presentation.descriptionMapping.toMessage(throwable),
            modifier = Modifier.padding(
                horizontal = AppDimens.horizontalPadding,
                vertical = AppDimens.textSpacing
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        // The button is composed only when the mapping allows a retry; otherwise onRetry is never
        // reached from this view.
        if (presentation.retryVisibilityMapping.shouldRetry(throwable)) {
            AppTextButton(
                onClick = onRetry,
                text = stringResource(R.string.retry).uppercase(),
                modifier = Modifier.padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.contentSpacing)
            )
        }
    }
}
