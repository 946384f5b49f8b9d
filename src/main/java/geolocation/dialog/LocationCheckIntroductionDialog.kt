/*
 * Draws the introduction card shown before a location check: a header image with a close button, a
 * bold title, centred body text and a full-width primary button. The header image is loaded once
 * and shared, both to draw it and to size the rounded surface behind the card. That surface starts
 * halfway down the image, so the image sits partly above the card. The close and primary actions
 * are passed back to the caller unchanged.
 */
package geolocation.dialog

import app.ui.theme.AppDimens
import app.ui.theme.AppButton as PrimaryButton
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import geolocation.ArgsFactory
import geolocation.Strings

/**
 * Places the close icon over the top-right corner of the centred image in one Box, so the button
 * takes no extra vertical space.
 */
@Composable
private fun Header(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopCenter),
        )
        IconButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}

@Composable
fun LocationCheckIntroductionScreen(
    onHeaderClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // Loaded here rather than inside `Header` because the background below needs the image's
        // intrinsic height too.
        val painter = painterResource(id = ArgsFactory.introductionHeader)
        // Background starts halfway down the header image
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = with(LocalDensity.current) { (painter.intrinsicSize.height / 2).toDp() },
                )
                .matchParentSize()
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(AppDimens.cornerRadius()),
                ),
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Header(painter = painter, onClick = onHeaderClick)
            Text(
                text = stringResource(Strings.introductionTitle),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
            )
            Text(
                text = stringResource(Strings.introductionBody),
                modifier = Modifier
                    .padding(horizontal = AppDimens.screenPadding())
                    .padding(top = AppDimens.textSpacing()),
                fontSize = AppDimens.bodyFontSize(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
            // The label is uppercased in code, so the string resource can stay in normal case.
            PrimaryButton(
                onClick = onPrimaryClick,
                text = stringResource(Strings.introductionButton).uppercase(),
                modifier = Modifier
                    .padding(AppDimens.screenPadding())
                    .fillMaxWidth()
                    .height(AppDimens.buttonHeight()),
            )
        }
    }
}
