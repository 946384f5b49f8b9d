/*
 * Renders an OTP entry screen in Compose from an OtpState supplied by the caller. StateContainer
 * picks a view from the state: Content shows the entry form, Error shows an error view whose retry
 * calls onThirdAction, and any other state shows a full-screen progress indicator. In the form,
 * the embedded OtpEntryView reports typed codes through onTextChanged, and its displayed text is
 * set back from content.enteredValue on each recomposition. onFirstAction is wired to the resend
 * button and onSecondAction to the confirm button. The caller owns all state, so nothing changes
 * on screen until it passes in a new OtpState.
 */
package cz.garrimex.loterie.user.panicbutton.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import ui.components.Error
import ui.components.Progress
import ui.components.SemiTransparentProgress
import cz.garrimex.loterie.user.ui.OtpEntryView
import app.otp.OtpEntryListener
import resources.R
import app.ui.theme.AppDimens
import app.ui.theme.ArrowButton

@Composable
internal fun StateContainer(
    state: OtpState,
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit = {},
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {}
) {
    when (state) {
        is OtpState.Content -> Content(
            content = state,
            modifier = modifier,
            onTextChanged = onTextChanged,
            onFirstAction = onFirstAction,
            onSecondAction = onSecondAction
        )

        is OtpState.Error -> Error(
            throwable = state.throwable,
            modifier = modifier,
            onRetry = onThirdAction
        )

        else -> Progress(modifier = modifier)
    }
}

@Composable
private fun Content(
    content: OtpState.Content,
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit = {},
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    val otp = content.otp

    // The Box lets the loading overlay at the end be layered over the scrollable column rather
    // than placed below it.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            Text(
                text = AnnotatedString.fromHtml(otp.message),
                modifier = Modifier.padding(AppDimens.spacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            // the OTP input is a classic View embedded into Compose
            AndroidView(
                factory = { context ->
                    OtpEntryView(context).apply {
                        // The factory runs once, when the view is created, so the view starts
                        // empty and then gets the listener that forwards each code change. The
                        // update lambda then sets the text from state, so the view always shows
                        // what the caller holds.
                        clearOtp()
                        onOtpEntryChanged = OtpEntryListener { code -> onTextChanged(code) }
                    }
                },
                update = { view -> view.setOtpText(content.enteredValue) },
                modifier = Modifier.fillMaxWidth()
            )

            // Copying countdown into a local val lets the null check narrow it to Int for
            // ResendCountdownText. While a countdown is running, the resend button is hidden and
            // the countdown text shows instead.
            val countdown = content.countdown
            if (countdown != null) {
                ResendCountdownText(countdown)
            } else {
                ResendButton(otp.resendOtpText, onFirstAction)
            }

            // Confirming is only possible once content.codeComplete is true.
            ArrowButton(
                onClick = onSecondAction,
                text = otp.confirmButton.uppercase(),
                modifier = Modifier
                    .padding(start = AppDimens.spacing, top = AppDimens.spacing, end = AppDimens.spacing)
                    .height(AppDimens.buttonHeight)
                    .fillMaxWidth(),
                enabled = content.codeComplete
            )
        }

        // Because this is drawn after the Column in the same Box, the overlay sits on top of the
        // form, and the form stays composed underneath.
        if (content.loadingOverlayVisible) {
            SemiTransparentProgress()
        }
    }
}

/**
 * Shows the resend label in upper case with a decorative icon. The icon has a null
 * contentDescription, so accessibility services read only the text.
 */
@Composable
private fun ResendButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.padding(top = AppDimens.spacing)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_resend),
            contentDescription = null,
            modifier = Modifier.padding(AppDimens.smallSpacing),
            tint = MaterialTheme.colors.primary
        )
        Text(
            text = text.uppercase(),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.button
        )
    }
}

@Composable
private fun ResendCountdownText(seconds: Int, modifier: Modifier = Modifier) {
    // seconds is passed twice: first to pick the plural form, then as the format argument. For
    // example, 5 selects the locale's plural form for 5 and puts 5 into it. The result is parsed
    // as HTML, so the resource may contain markup.
    Text(
        text = AnnotatedString.fromHtml(pluralStringResource(R.plurals.resend_countdown, seconds, seconds)),
        modifier = modifier.padding(AppDimens.spacing),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
}
