/*
 * Builds the Compose content of a panel whose title, description, accent colour, background brush,
 * teaser image and button style all switch on hasPelsaLix. ObveNorScreen forwards to
 * ObveNorScreenContent, which creates an ObveNorDialogFormatter once and reads every variant from
 * it. The close icon calls onDismiss and the bottom button calls onSpin; neither callback is
 * invoked anywhere else here.
 */
package app.zallalio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.obvenor.ButtonLabelResources
import app.res2.DrawableIds
import app.ui.theme.AppDimens
import app.ui.theme.AppButton
import obvenor.ui.CoinsContainer

/**
 * This public entry point only delegates to ObveNorScreenContent with the same arguments.
 */
@Composable
fun ObveNorScreen(
    hasPelsaLix: Boolean,
    onDismiss: () -> Unit,
    onSpin: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ObveNorScreenContent(hasPelsaLix, onDismiss, onSpin, modifier)
}

@Composable
private fun ObveNorScreenContent(
    hasPelsaLix: Boolean,
    onDismiss: () -> Unit,
    onSpin: () -> Unit,
    modifier: Modifier,
) {
    // Remembered without a key, so the formatter keeps the hasPelsaLix value from the first
    // composition; the coins row below reads the parameter directly.
    val viewModel = remember { ObveNorDialogFormatter(hasPelsaLix) }

    // The background brush is clipped to a shape with rounded top corners and square bottom
    // corners. The column centres its children horizontally unless a child sets its own alignment.
    Column(
        modifier = modifier
            .background(
                viewModel.getWheelBrush()
                ,
                shape = RoundedCornerShape(AppDimens.cornerRadius, AppDimens.cornerRadius, 0.dp, 0.dp)
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // align(Alignment.End) overrides the column's centring and puts the close button at the
        // trailing edge.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(top = AppDimens.spacingLarge, end = AppDimens.spacingLarge)
                .align(Alignment.End)
        ) {
            // The icon tint uses the same accent colour as both texts.
            Icon(
                painter = painterResource(DrawableIds.closeIcon),
                contentDescription = stringResource(ButtonLabelResources.closeContentDescription),
                tint = viewModel.getAccentColor()
            )
        }

        Text(
            text = viewModel.formatTitle(),
            color = viewModel.getAccentColor(),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle1
        )

        Spacer(modifier = Modifier.height(AppDimens.spacingSmall))

        // The description resource is HTML-formatted
        Text(
            text = AnnotatedString.fromHtml(viewModel.formatDescription()),
            color = viewModel.getAccentColor(),
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.body2
        )

        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))

        // The coins row appears only without PelsaLix, and its activeCount is fixed at 10.
        if (!hasPelsaLix) {
            CoinsContainer(
                activeCount = 10,
                modifier = Modifier.padding(horizontal = AppDimens.spacingMedium)
            )
        }

        // With a null contentDescription, accessibility services give the image no description.
        // ContentScale.Fit scales it into the full width, minus the end padding, while keeping its
        // aspect ratio.
        Image(
            painter = viewModel.getTeaserImage(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = AppDimens.spacingMedium),
            contentScale = ContentScale.Fit
        )

        // The formatter uppercases the label, and the background colour is the theme's primary or
        // secondary colour depending on the variant.
        AppButton(
            onClick = onSpin,
            text = viewModel.formatCtaLabel(),
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = AppDimens.spacingMedium,
                    vertical = AppDimens.spacingXSmall
                ),
            contentPadding = PaddingValues(vertical = AppDimens.spacingXSmall),
            colors = viewModel.getButtonColors()
        )
    }
}
