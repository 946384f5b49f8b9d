/*
 * Draws the message pop-up from a MessagePopupState. A full-screen dimmed box centres a card that
 * holds an optional square picture, the action button and a close text button. The action button
 * hands the state's link to the caller even when it is null, and its label falls back to an OK
 * string when the state gives none. The close button takes no argument, so the caller tells the
 * two answers apart by which callback runs.
 */
package popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.compose.coil.AsyncImageWithPreview
import app.ui.theme.AppButton
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppTextButton
import cz.garrimex.loterie.R

/**
 * The message pop-up over a dimmed background (the [modifier] takes the background's taps): the message's picture,
 * its call to action (the button gives its link, or null) and a close button.
 */
@Composable
fun MessagePopup(
    state: MessagePopupState,
    modifier: Modifier = Modifier,
    onActionClicked: (String?) -> Unit,
    onSecondaryClicked: () -> Unit,
) {
    // The caller's modifier comes after the size and the dimming, so a click handler it carries
    // covers the whole dimmed area; the dimming is black at 60% opacity.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // The card's padding keeps a dimmed margin between it and the screen edges.
        Card(modifier = Modifier.padding(AppDimens.spacingLarge), backgroundColor = AppColors.dialogBackground) {
            Column(
                modifier = Modifier.padding(AppDimens.spacingMedium),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With no image URL the picture is left out, and the card holds only the two
                // buttons.
                if (state.imageUrl != null) {
                    // The picture fills the card's width at a 1:1 ratio, and any image of another
                    // shape is cropped to fill that square.
                    AsyncImageWithPreview(
                        model = state.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The click hands on state.action as it stands, null included, and the caller
                // decides what a missing link does.
                AppButton(
                    onClick = { onActionClicked(state.action) },
                    text = state.actionText ?: stringResource(R.string.message_popup_ok),
                    modifier = Modifier.fillMaxWidth(),
                )
                // The close button passes no link, only the event.
                AppTextButton(onClick = onSecondaryClicked, text = stringResource(R.string.message_popup_close))
            }
        }
    }
}
