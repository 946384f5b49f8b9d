/*
 * Draws one PermanentExclusionState as Compose UI: a full-screen progress, an error with a retry,
 * or a scrollable content column. The composable keeps no state of its own. The check box's tick
 * and the spinner come from state.checked and state.loadingVisible, and every tap is passed on
 * unchanged through a callback. So the check box or button changes only when the caller supplies a
 * new state.
 */
package app.user.panicbutton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import app.ui.theme.AppButton
import app.ui.theme.AppDimens.buttonHeight
import app.ui.theme.AppDimens.itemSpacing
import app.ui.theme.AppDimens.screenPadding
import app.ui.theme.AppTextButton
import panicbutton2.PermanentExclusionState
import ui.components.CircularProgress
import ui.components.ErrorMessage
import ui.components.Progress
import ui.components.TextCheckbox

/**
 * The permanent exclusion screen: the server's texts, the consent check box, the block button (enabled once the
 * consent is given; a spinner while the code is requested) and the back button; an error offers a retry.
 */
@Composable
fun showState(
    state: PermanentExclusionState,
    onFirstAction: () -> Unit,
    onConsentChanged: (Boolean) -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each branch receives the caller's modifier, so sizing from outside applies to the progress,
    // the error and the content alike.
    when (state) {
        is PermanentExclusionState.Progress -> Progress(modifier)
        is PermanentExclusionState.Error -> ErrorMessage(error = state.throwable, onRetry = onThirdAction, modifier = modifier)
        is PermanentExclusionState.Content -> Column(
            modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = state.model.title,
                modifier = Modifier.padding(horizontal = screenPadding),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            // The text arrives as HTML markup.
            Text(
                text = AnnotatedString.fromHtml(state.model.text),
                modifier = Modifier.padding(horizontal = screenPadding, vertical = itemSpacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // align(Alignment.Start) overrides the column's centred alignment for the check box
            // alone.
            TextCheckbox(
                text = state.model.checkboxText,
                checked = state.checked,
                onCheckedChangeClicked = onConsentChanged,
                modifier = Modifier.padding(horizontal = screenPadding, vertical = itemSpacing).align(Alignment.Start)
            )
            // While loadingVisible is true, the spinner takes the button's place, so the block
            // action cannot be pressed again until a new state clears the flag.
            if (state.loadingVisible) {
                CircularProgress()
            } else {
                // With the box unticked the button is disabled, so onFirstAction cannot run
                // without consent; uppercase() uses no locale of its own.
                AppButton(
                    onClick = onFirstAction,
                    text = state.model.blockButton.uppercase(),
                    enabled = state.checked,
                    modifier = Modifier.padding(horizontal = screenPadding).fillMaxWidth().height(buttonHeight)
                )
            }
            // The back button is outside the loading branch, so it stays available while the
            // spinner shows.
            AppTextButton(
                onClick = onSecondAction,
                text = state.model.backButton.uppercase(),
                modifier = Modifier.padding(screenPadding)
            )
        }
    }
}
