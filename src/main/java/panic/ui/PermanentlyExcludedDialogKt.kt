/*
 * Shows a dialog whose body depends on a `PanicUiState`, imported here as
 * `PermanentlyExcludedUiState`. `PermanentlyExcludedDialog` passes everything to `stateContainer`,
 * which picks one of three bodies: the loaded details, an error message with retry, or a progress
 * indicator. Callbacks pass through both layers unchanged, and each defaults to a no-op.
 */
package panic.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import app.model.screen.Details
import panic.ui.PanicUiState as PermanentlyExcludedUiState
import app.ui.theme.AppDimens.buttonHeight
import app.ui.theme.AppDimens.itemSpacing
import app.ui.theme.AppTextButton as plainTextButton
import app.ui.theme.AppButton as primaryButton
import app.ui.theme.AppDimens.screenPadding
import toggle.CloseIconButton
import toggle.Spacer2
import ui.components.ErrorMessage
import ui.components.Progress

/**
 * Lays out a close icon, a bold title, an HTML description, a full-width primary button and a
 * secondary text button, top to bottom.
 */
@Composable
private fun content(
    details: Details,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // Scrolling keeps the buttons reachable when the description is taller than the screen. The
    // centered alignment applies to every child unless that child overrides it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // `align(Alignment.Start)` overrides the column's centering, so only this icon sits at the
        // leading edge. It has no bottom padding, so the title sits right below it.
        CloseIconButton(
            modifier = Modifier
                .padding(
                    start = itemSpacing,
                    top = itemSpacing,
                    end = itemSpacing
                )
                .align(Alignment.Start),
            onClick = onCloseClick
        )

        Text(
            text = details.title,
            modifier = Modifier
                .padding(horizontal = screenPadding),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        // The description arrives as HTML markup
        Text(
            text = AnnotatedString.fromHtml(details.text),
            modifier = Modifier.padding(horizontal = screenPadding, vertical = itemSpacing),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer2()
        // This button calls `onCloseClick`, the same callback as the close icon, so both dismiss
        // in the same way. The label is uppercased here, so `details.okButton` can be stored in
        // any case.
        primaryButton(
            onClick = onCloseClick,
            text = details.okButton.uppercase(),
            modifier = Modifier
                .padding(horizontal = screenPadding)
                .fillMaxWidth()
                .height(buttonHeight)
        )

        // Only this button gets bottom padding, which leaves space at the end of the scrolled
        // content.
        plainTextButton(
            onClick = onSecondaryClick,
            text = details.infoButton.uppercase(),
            modifier = Modifier
                .padding(start = screenPadding, end = screenPadding, bottom = screenPadding)
        )
    }
}

@Composable
private fun stateContainer(
    state: PermanentlyExcludedUiState,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // Only the error branch receives `onRetryClick`, and only the loaded branch receives
    // `onCloseClick` and `onSecondaryClick`. The same `modifier` goes to whichever branch is
    // drawn.
    when (state) {
        is PermanentlyExcludedUiState.LoadedState -> content(
            state.details,
            modifier,
            onCloseClick,
            onSecondaryClick
        )

        is PermanentlyExcludedUiState.ErrorState -> ErrorMessage(
            error = state.error,
            modifier = modifier,
            onRetry = onRetryClick
        )

        is PermanentlyExcludedUiState.Loading -> Progress(modifier = modifier)
    }
}

/**
 * Public entry point with no layout of its own. Callers drive it by passing a new `state`, which
 * recomposes `stateContainer` into the matching body.
 */
@Composable
fun PermanentlyExcludedDialog(
    state: PermanentlyExcludedUiState,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    stateContainer(
        state = state,
        modifier = modifier,
        onCloseClick = onCloseClick,
        onRetryClick = onRetryClick,
        onSecondaryClick = onSecondaryClick
    )
}
