/*
 * Builds a notification dialog: a bold title, a bordered scrollable formatted-text area and three
 * full-width buttons on a rounded card, with an image drawn over the card's top edge.
 * DialogContent measures the image after layout, keeps its height in state, and uses half of it to
 * push the card down and pad the card's inside. The card therefore moves into place once that
 * height is known. The three callbacks pass unchanged to DialogActions, which binds one to each
 * button, and postpone arrives there as onQuit.
 */
package app.notification

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.FormattedTextContent
import app.inbox.IconResIds
import app.inbox.StringResIds
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppButton
import app.ui.theme.AppOutlinedButton

@Composable
fun DialogContent(
    onConfirm: () -> Unit,
    postpone: () -> Unit,
    onDontAskAgain: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at 0.dp, so the first layout draws the card with no offset. The image's layout
    // callback below writes the measured height here, and that write triggers a recomposition with
    // the real offset.
    var contentHeight by remember { mutableStateOf(0.dp) }
    // Captured here so the image's pixel height can be turned into dp inside the layout callback.
    val density = LocalDensity.current

    // Box stacks its children in declaration order, so the Image declared after the Column is
    // drawn on top of the card.
    Box(
        modifier = modifier
            .padding(AppDimens.contentSpacing)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The card starts half an image height lower so that the image overlaps its top edge
        val imageOffset = contentHeight / 2
        // The first padding moves the card's background down by imageOffset, and the second adds
        // imageOffset again inside the background so the title starts below the image. With a 96
        // dp image, there are 48 dp above the card and 48 dp plus contentSpacing above the title.
        Column(
            modifier = Modifier
                .padding(top = imageOffset)
                .background(
                    AppColors.dialogBackground,
                    shape = RoundedCornerShape(AppDimens.cardCornerRadius)
                )
                .padding(
                    start = AppDimens.cardPadding,
                    top = imageOffset + AppDimens.contentSpacing,
                    end = AppDimens.cardPadding,
                    bottom = AppDimens.cardPadding
                ),
            verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringResIds.closeRes),
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            // Modifier order matters here. The border is drawn outside the inner padding, and the
            // clip is applied to the scrolled content. weight(1f, fill = false) lets the text take
            // no more than the height left after the title and buttons, and it scrolls beyond that
            // instead of crowding them out.
            FormattedTextContent(
                modifier = Modifier
                    .border(
                        BorderStroke(1.dp, DIALOG_COLOR),
                        shape = RoundedCornerShape(AppDimens.contentCornerRadius)
                    )
                    .padding(horizontal = AppDimens.contentSpacing, vertical = AppDimens.contentVerticalPadding)
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = false)
                    .clip(RoundedCornerShape(AppDimens.contentCornerRadius))
            ) {}

            DialogActions(
                onConfirm = onConfirm,
                onQuit = postpone,
                onDontAskAgain = onDontAskAgain
            )
        }

        // onGloballyPositioned reports the image size in pixels after each layout, and density
        // converts it to dp for contentHeight. With the card offset by half that height, the
        // image's vertical middle lines up with the card's top edge.
        Image(
            painter = painterResource(IconResIds.iconResId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .onGloballyPositioned { coordinates ->
                    contentHeight = with(density) { coordinates.size.height.toDp() }
                }
        )
    }
}


/**
 * Stacks one filled button above two outlined ones, each full width with an uppercased label. Each
 * button calls only its own callback.
 */
@Composable
private fun DialogActions(
    onConfirm: () -> Unit,
    onQuit: () -> Unit,
    onDontAskAgain: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.buttonSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppButton(
            onClick = onConfirm,
            text = stringResource(StringResIds.emptyRes).uppercase(),
            modifier = Modifier.Companion.fillMaxWidth(),
            contentPadding = PaddingValues(AppDimens.contentSpacing)
        )
        AppOutlinedButton(
            onClick = onQuit,
            text = stringResource(StringResIds.errorRes).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(AppDimens.contentSpacing)
        )
        AppOutlinedButton(
            onClick = onDontAskAgain,
            text = stringResource(StringResIds.confirmRes).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(AppDimens.contentSpacing)
        )
    }
}

/**
 * Border colour for the scrollable text area.
 */
private val DIALOG_COLOR = Color(0xFFDEDDD5)
