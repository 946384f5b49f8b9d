/*
 * Draws a sheet-style card for a LorbeVexInfo: a cropped image, HTML-formatted title and message,
 * and one action button, with a slide indicator and a close button laid over the top edge. The
 * public Content only forwards to ContentImpl. No click is handled here; each one goes to a
 * callback, and the button picks between the deeplink and external callbacks.
 */
package app.lorbevex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.compose.coil.AsyncImageWithPreview
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppButton
import cz.garrimex.loterie.lobby.news.LorbeVexInfo
import lobby.networking.ButtonLinkType
import lobby.ui.SlideIndicator
import lobby.ui.CloseButton

@Composable
private fun ContentImpl(
    info: LorbeVexInfo,
    onCloseClick: () -> Unit,
    onDeeplinkClick: (String) -> Unit,
    onExternalClick: (String, ButtonLinkType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the top corners are rounded, with the default spacing as radius. Box stacks its
    // children, so anything placed after the Column draws on top of it.
    Box(
        modifier = modifier
            .background(
                AppColors.sheetBackground(),
                RoundedCornerShape(
                    topStart = AppDimens.defaultSpacing(),
                    topEnd = AppDimens.defaultSpacing()
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(bottom = AppDimens.contentPadding()),
            verticalArrangement = Arrangement.spacedBy(AppDimens.defaultSpacing()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxHeight(0.4f) takes 40% of the maximum height the parent offers, and Crop
            // scales the image to fill that area and cuts off the overflow. A null
            // contentDescription leaves the image out of accessibility services.
            AsyncImageWithPreview(
                model = info.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.4f),
                contentScale = ContentScale.Crop,
            )
            // The Column already puts defaultSpacing between children, so the space between image
            // and title is two defaultSpacing gaps plus this itemSpacing.
            Spacer(modifier = Modifier
                .height(AppDimens.itemSpacing())
            )
            // fromHtml turns markup in the title into text styles; plain text passes through
            // unchanged.
            Text(
                text = AnnotatedString.fromHtml(info.title),
                modifier = Modifier.padding(horizontal = AppDimens.contentPadding()),
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = AnnotatedString.fromHtml(info.message),
                modifier = Modifier.padding(horizontal = AppDimens.contentPadding()),
                style = MaterialTheme.typography.bodyMedium,
            )
            AppButton(
                onClick = {
                    // A deeplink takes precedence over the external link
                    val deeplink = info.deeplink
                    if (deeplink != null) {
                        onDeeplinkClick(deeplink)
                    } else {
                        // With neither a deeplink nor an external URL set, the external callback
                        // still fires, with an empty string as the link.
                        onExternalClick(info.externalUrl ?: "", info.buttonLinkType)
                    }
                },
                text = info.buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.contentPadding()),
            )
        }
        // Drawn after the Column, so it sits over the image at the top centre.
        SlideIndicator(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(AppDimens.defaultSpacing())
        )
        // Aligned to the top end and drawn last, so it stays above both the image and the
        // indicator.
        CloseButton(
            onCloseClicked = onCloseClick,
            modifier = Modifier
                .padding(top = AppDimens.itemSpacing(), end = AppDimens.itemSpacing())
                .align(Alignment.TopEnd)
        )
    }
}

@Composable
fun Content(
    info: LorbeVexInfo,
    onCloseClick: () -> Unit,
    onDeeplinkClick: (String) -> Unit,
    onExternalClick: (String, ButtonLinkType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passes every argument through unchanged and in the same order.
    ContentImpl(info, onCloseClick, onDeeplinkClick, onExternalClick, modifier)
}
