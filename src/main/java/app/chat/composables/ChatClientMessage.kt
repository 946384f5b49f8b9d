/*
 * Two Compose pieces of the chat list: a right-aligned bubble for the player's own message, and a
 * centred notice that the session has ended. Both take the caller's modifier and add their own
 * padding to it. Both take their colours and sizes from the app's theme objects.
 */
package app.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.chat.R
import app.chat2.ClientMessageItem
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/** The player's own message: a bubble on the right. */
@Composable
fun ClientMessage(msg: ClientMessageItem, modifier: Modifier = Modifier) {
    // A wide start padding with a small end padding, plus CenterEnd alignment in a full-width box,
    // keeps the bubble against the right edge and makes long text wrap before it reaches the left
    // side.
    Box(modifier = modifier.fillMaxWidth().padding(start = AppDimens.messageEndPadding, end = AppDimens.spacing, top = AppDimens.spacing),
        contentAlignment = Alignment.CenterEnd) {
        // The background is applied before the padding, so the bubble's colour and rounded corners
        // enclose the padding around the text.
        Text(
            text = msg.text,
            modifier = Modifier
                .background(AppColors.bubbleBackground, RoundedCornerShape(AppDimens.bubbleCornerRadius))
                .padding(AppDimens.bubblePadding),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The notice that the session ended; the next message opens a new one. */
@Composable
fun SessionExpired(modifier: Modifier = Modifier) {
    // The caller's modifier is extended to fill the width, so the centred text stays centred
    // across the whole row.
    Text(
        text = stringResource(R.string.chat_session_expired),
        modifier = modifier.fillMaxWidth().padding(AppDimens.spacing),
        textAlign = TextAlign.Center,
        color = AppColors.textSecondary(),
        style = MaterialTheme.typography.bodySmall,
    )
}
