/*
 * Renders the exclusion intro screen from an ExclusionIntroState. ExclusionIntro picks one
 * composable per state variant, and IntroContent lays out the title, illustration, HTML message
 * and checkbox, followed by either a spinner or the block button. The screen keeps no state of its
 * own. Checkbox changes, the block click and error retries go out through callbacks, so the caller
 * updates the state and the screen recomposes with it.
 */
package panicbutton.intro

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppButton as AlterButton
import app.ui.theme.AppDimens.buttonHeight
import app.ui.theme.AppDimens.spacingLarge
import app.ui.theme.AppDimens.spacingMedium
import app.ui.theme.AppDimens.spacingSmall
import toggle.CountdownIllustration as ExclusionIllustration
import ui.components.CircularProgress
import ui.components.ErrorMessage
import ui.components.Progress
import ui.components.TextCheckbox

@Composable
internal fun ExclusionIntro(
    state: ExclusionIntroState,
    modifier: Modifier = Modifier,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onCheckBoxChanged: (Boolean) -> Unit = {},
) {
    // The when is exhaustive over the sealed interface, so a new state variant needs a branch
    // here. onPrimaryAction reaches only the content button, and onSecondaryAction only the error
    // screen's retry.
    when (state) {
        is ExclusionIntroState.Content -> IntroContent(
            modifier = modifier,
            state = state,
            onDefaultAction = onPrimaryAction,
            onCheckBoxChanged = onCheckBoxChanged,
        )

        is ExclusionIntroState.Error -> ErrorMessage(
            modifier = modifier,
            error = state.throwable,
            onRetry = onSecondaryAction,
        )

        is ExclusionIntroState.Progress -> Progress(
            modifier = modifier,
        )
    }
}

@Composable
private fun IntroContent(
    state: ExclusionIntroState.Content,
    modifier: Modifier = Modifier,
    onDefaultAction: () -> Unit = {},
    onCheckBoxChanged: (Boolean) -> Unit = {},
) {
    // Padding is applied before fillMaxSize, so it sits outside the filled area. verticalScroll
    // lets the content scroll when it is taller than the screen, keeping the checkbox and button
    // reachable on small devices.
    Column(
        modifier = modifier
            .padding(vertical = spacingLarge)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The title comes straight from the fetched intro model, with no formatting beyond the
        // bold weight.
        Text(
            text = state.intro.title,
            modifier = Modifier.padding(bottom = spacingLarge),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        // The illustration takes no arguments and looks the same in every content state.
        ExclusionIllustration()
        // The message is delivered as HTML markup.
        Text(
            text = AnnotatedString.fromHtml(state.intro.message),
            modifier = Modifier
                .padding(horizontal = spacingMedium)
                .padding(top = spacingLarge),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // align(Alignment.Start) overrides the column's centred alignment for this row only. The
        // checked flag always comes from state, so a tap has a visible effect only after the
        // caller writes the new value back through onCheckBoxChanged.
        TextCheckbox(
            onCheckedChangeClicked = onCheckBoxChanged,
            text = state.intro.checkboxText,
            checked = state.checkBoxState,
            modifier = Modifier
                .padding(vertical = spacingMedium)
                .padding(start = spacingSmall, end = spacingMedium)
                .align(Alignment.Start),
        )
        // While loading is shown, the button is not composed at all, so it cannot be pressed again
        // during a request.
        if (state.loadingVisible) {
            CircularProgress()
        } else {
            // The label is uppercased at display time; for example "Block" is shown as "BLOCK".
            // The enabled flag follows buttonEnabled, which the view model sets equal to the
            // checkbox state.
            AlterButton(
                text = state.intro.blockButton.uppercase(),
                onClick = onDefaultAction,
                enabled = state.buttonEnabled,
                modifier = Modifier
                    .height(buttonHeight)
                    .fillMaxWidth()
                    .padding(horizontal = spacingMedium),
            )
        }
    }
}
