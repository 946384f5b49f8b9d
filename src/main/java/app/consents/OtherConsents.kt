/*
 * Renders a consent card with a headline, a bold description and a caption line whose trailing
 * link text can be tapped to call back to the host. The caption is built as an annotated string
 * inside composition, because each of its parts comes from a string resource, and the caller
 * decides what a tap on the link does.
 */
package app.consents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import app.settings.R
import app.ui.theme.AppDimens

@Composable
fun OtherConsent(
    onRedirectToWebClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the Card only, while the inner Column always gets its
    // own padding, with a separate value for the top edge.
    Card(modifier = modifier) {
        Column(
            modifier = Modifier.padding(
                start = AppDimens.contentPadding(),
                top = AppDimens.contentTopPadding(),
                end = AppDimens.contentPadding(),
                bottom = AppDimens.contentPadding(),
            ),
        ) {
            Text(
                text = stringResource(R.string.other_consents_title),
                style = MaterialTheme.typography.h5,
            )

            Spacer(modifier = Modifier.height(AppDimens.titleSpacing()))

            Text(
                text = stringResource(R.string.other_consents_description),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1,
            )

            Spacer(modifier = Modifier.height(AppDimens.linkSpacing()))

            // Only the link part of this caption reacts to taps; the prefix stays plain text.
            Text(
                text = composeClickableLink(
                    onRedirectToWebClicked = onRedirectToWebClicked,
                ),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Must run in composition because it reads string resources. It builds prefix + " " + link, and
 * only the link part is underlined.
 */
@Composable
private fun composeClickableLink(
    onRedirectToWebClicked: () -> Unit,
): AnnotatedString =
    buildAnnotatedString {
        append(stringResource(R.string.other_consents_link_prefix))
        appendSpace()

        // The tag reuses the link text, and a click goes through the listener rather than a URL,
        // so onRedirectToWebClicked alone decides where the user goes.
        withLink(
            LinkAnnotation.Clickable(
                tag = stringResource(R.string.other_consents_link),
                styles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)),
                linkInteractionListener = {
                    onRedirectToWebClicked()
                },
            ),
        ) {
            append(stringResource(R.string.other_consents_link))
        }
    }

private fun AnnotatedString.Builder.appendSpace() {
    append(" ")
}
