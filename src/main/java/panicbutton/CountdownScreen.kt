/*
 * Renders the countdown screen from a CountdownState: the public entry point picks a layout by
 * state, and the private Content lays out a loaded CountdownModel in one vertically scrolling,
 * horizontally centred column. Content reads the title, top and bottom texts, countdown label,
 * day/hour/minute values and two button labels from the model and draws them top to bottom in a
 * fixed order. Button clicks are forwarded unchanged to callbacks supplied by the caller, so the
 * screen keeps no state of its own beyond the scroll position.
 */
package panicbutton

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
import app.model.screen.Countdown as CountdownModel
import app.ui.theme.AppButton
import app.ui.theme.AppTextButton
import app.ui.theme.AppDimens.buttonHeight as ButtonHeight
import app.ui.theme.AppDimens.contentPadding as ScreenPadding
import app.ui.theme.AppDimens.spacingLarge as SectionSpacing
import app.ui.theme.AppDimens.textSpacing as TextSpacing
import toggle.Countdown
import toggle.CountdownIllustration
import ui.components.Error
import ui.components.Progress

@Composable
private fun Content(
    model: CountdownModel,
    modifier: Modifier = Modifier,
    onOkClick: () -> Unit = {},
    onNextClick: () -> Unit = {}
) {
    // The caller's modifier comes first, and padding is applied before verticalScroll, so the
    // padding stays fixed around the scrolling area instead of scrolling away with the content.
    Column(
        modifier.padding(ScreenPadding).verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = model.title,
            modifier = Modifier.padding(bottom = ScreenPadding),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        CountdownIllustration()
        // The top text is HTML formatted
        Text(
            text = AnnotatedString.fromHtml(model.topText),
            modifier = Modifier.padding(vertical = TextSpacing),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = model.countdownText,
            modifier = Modifier.padding(vertical = SectionSpacing),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // The three values are passed through separately as the model holds them; this screen does
        // no time arithmetic on them.
        Countdown(
            days = model.countdownDays,
            hours = model.countdownHours,
            minutes = model.countdownMinutes
        )
        // The bottom text is HTML formatted
        Text(
            text = AnnotatedString.fromHtml(model.bottomText),
            modifier = Modifier.padding(vertical = TextSpacing),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        // Button labels are uppercased here with Kotlin's locale-independent uppercase(), so the
        // model may hold them in any case; only this button is stretched to full width with a
        // fixed height and a gap below.
        AppButton(
            onClick = onOkClick,
            text = model.okButton.uppercase(),
            modifier = Modifier.fillMaxWidth().padding(bottom = SectionSpacing).height(ButtonHeight)
        )
        // The next action is a text button at its default size, placed under the OK button.
        AppTextButton(
            onClick = onNextClick,
            text = model.nextButton.uppercase()
        )
    }
}

/**
 * Each callback defaults to a no-op, so a caller may pass only the ones it handles; the state
 * alone decides which of them can ever be invoked.
 */
@Composable
fun CountdownScreen(
    state: CountdownState,
    modifier: Modifier = Modifier,
    onLeave: () -> Unit = {},
    onBlockLonger: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // Only the loaded state offers OK and next. The error state offers just retry, and the empty
    // state shows progress.
    when (state) {
        is CountdownState.Loaded -> Content(
            model = state.model,
            modifier = modifier,
            onOkClick = onLeave,
            onNextClick = onBlockLonger
        )
        is CountdownState.Error -> Error(
            throwable = state.throwable,
            modifier = modifier,
            onRetry = onRetry
        )
        is CountdownState.Empty -> Progress(modifier = modifier)
    }
}
