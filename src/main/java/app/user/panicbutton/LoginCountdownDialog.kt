/*
 * Turns a LoginCountdownState into a screen: the public showState hands the state and three
 * callbacks to StateContainer, which shows a progress indicator while loading, an error message
 * with a retry action on failure, or the countdown Content. Content reads its texts, countdown
 * parts and button labels from the LoginCountdownModel and stacks them in one vertically
 * scrollable, horizontally centred column. The two HTML fields are parsed into styled text, while
 * the title and countdown line are shown as plain strings. No state is held here besides the
 * scroll position, and every user action is passed up through the callbacks.
 */
package app.user.panicbutton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import app.model.screen.LoginCountdown as LoginCountdownModel
import ui.components.ErrorMessage
import ui.components.Progress
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppButton as garrimexButton
import app.ui.theme.AppTextButton as garrimexTextButton
import toggle.CloseIconButton
import toggle.Countdown
import toggle.CountdownIllustration as CountdownImage

/**
 * As an expression body returning Unit, this when must cover every kind of LoginCountdownState, so
 * a new state type needs its own branch here. Only the Countdown branch uses a model, and the
 * error message's retry action is wired to onDismissCallback.
 */
@Composable
private fun StateContainer(
    state: LoginCountdownState,
    modifier: Modifier = Modifier,
    onLoginClick: () -> Unit = { },
    onRetryClick: () -> Unit = { },
    onDismissCallback: () -> Unit = { }
): Unit =
    when (state) {
        is LoginCountdownState.Loading -> Progress(modifier)
        is LoginCountdownState.Countdown -> Content(state.model, modifier, onConfirmClick = onLoginClick, onCancelClick = onRetryClick)
        is LoginCountdownState.Error -> ErrorMessage(
            error = state.throwable,
            modifier = modifier,
            onRetry = onDismissCallback
        )
    }

/**
 * onConfirmClick serves both the close icon and the main button, and onCancelClick serves the text
 * button.
 */
@Composable
private fun Content(
    loginSuccessModel: LoginCountdownModel,
    modifier: Modifier = Modifier,
    onConfirmClick: () -> Unit = { },
    onCancelClick: () -> Unit = { }
): Unit =
    with(loginSuccessModel) {
        // The remembered scroll state keeps the position across recompositions and lets the whole
        // column scroll when the content is taller than the screen.
        Column(
            modifier = modifier.verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Alignment.End overrides the column's centring for this icon alone, pinning it to the
            // trailing edge.
            CloseIconButton(
                onClick = onConfirmClick,
                modifier = Modifier.padding(AppDimens.paddingMedium).align(Alignment.End)
            )
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = AppDimens.paddingLarge),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading
            )

            CountdownImage(
                modifier = Modifier.padding(horizontal = AppDimens.paddingLarge)
            )

            // topText is parsed as HTML, so its markup becomes styling in the AnnotatedString
            // instead of showing as literal tags.
            Text(
                text = AnnotatedString.fromHtml(topText),
                modifier = Modifier.padding(horizontal = AppDimens.paddingLarge, vertical = AppDimens.paddingMedium),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Text(
                text = countdownText,
                modifier = Modifier.padding(horizontal = AppDimens.paddingLarge, vertical = AppDimens.paddingSmall),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )

            // Days, hours and minutes are passed straight from the model as three separate values,
            // with no conversion here.
            Countdown(
                days = countdownDays,
                hours = countdownHours,
                minutes = countdownMinutes,
                modifier = Modifier.padding(horizontal = AppDimens.paddingLarge)
            )

            // Like topText this is parsed as HTML, but it is set in the smaller caption style.
            Text(
                text = AnnotatedString.fromHtml(bottomText),
                modifier = Modifier.padding(horizontal = AppDimens.paddingLarge, vertical = AppDimens.paddingMedium),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption
            )

            // Labels are upper-cased at display time with Kotlin's locale-independent uppercase(),
            // so a model label "ok" shows as "OK".
            garrimexButton(
                onClick = onConfirmClick,
                text = okButton.uppercase(),
                modifier = Modifier
                    .padding(horizontal = AppDimens.paddingLarge)
                    .fillMaxWidth()
                    .height(AppDimens.buttonHeight)
            )

            garrimexTextButton(
                onClick = onCancelClick,
                text = infoButton.uppercase(),
                modifier = Modifier.padding(
                    start = AppDimens.paddingLarge,
                    end = AppDimens.paddingLarge,
                    bottom = AppDimens.paddingLarge
                )
            )
        }
    }

/**
 * All three callbacks are required here, although StateContainer gives them empty defaults.
 */
@Composable
fun showState(
    state: LoginCountdownState,
    modifier: Modifier = Modifier,
    onLoginClick: () -> Unit,
    onRetryClick: () -> Unit,
    onDismissCallback: () -> Unit
) {
    StateContainer(state, modifier, onLoginClick = onLoginClick, onRetryClick = onRetryClick, onDismissCallback = onDismissCallback)
}
