/*
 * Renders one inbox message as a scrollable, centered column with an image, an HTML-formatted
 * title and body, and an optional full-width button. Every value is read through null-safe chains
 * on the state, so a null state or message still produces the layout, just with empty text. The
 * button only appears when the state reports a next message. Pressing it hands control back to the
 * caller through onActionClick.
 */
package inbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.coil.AsyncImageWithPreview
import notifications.R
import app.ui.theme.AppDimens
import app.ui.theme.AppButton

@Composable
internal fun MessageDetail(
    state: NotificationCenterMessageState?,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(AppDimens.spacing())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The model is null whenever the state, message, content or URL is missing.
        AsyncImageWithPreview(
            model = state?.message?.content?.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Fit
        )

        // orEmpty gives fromHtml a non-null string, so missing text becomes empty styled text.
        // Aligning to Start overrides the column's centered alignment for the title only.
        Text(
            text = AnnotatedString.fromHtml(state?.message?.content?.title.orEmpty()),
            modifier = Modifier.align(Alignment.Start),
            fontSize = AppDimens.titleFontSize(),
            fontWeight = FontWeight.W800,
            textAlign = TextAlign.Start
        )

        Text(
            text = AnnotatedString.fromHtml(state?.message?.content?.message.orEmpty()),
            fontSize = AppDimens.messageFontSize()
        )

        // Comparing with true hides the button both when nextAvailable is false and when the state
        // itself is null.
        if (state?.nextAvailable == true) {
            // The label comes from a string resource and is uppercased at composition time.
            val buttonText = stringResource(R.string.next_message).uppercase()
            AppButton(
                onClick = onActionClick,
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.buttonHeight())
            )
        }
    }
}
